package com.zalvalin.petpanion.utils.location;

import android.content.Context;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import java.io.File;

/**
 * File locations for downloads.
 */
public class Utils {

    /**
     * The app's own external files folder when external storage is mounted, else its internal
     * files folder.
     */
    public static String getRootDirPath(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File[] dirs = ContextCompat.getExternalFilesDirs(context.getApplicationContext(), null);
            if (dirs.length > 0 && dirs[0] != null) {
                return dirs[0].getAbsolutePath();
            }
        }
        return context.getApplicationContext().getFilesDir().getAbsolutePath();
    }
}
