package com.zalvalin.petpanion;

import static org.junit.Assert.assertEquals;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.zalvalin.petpanion.activity.LoginActivity;
import com.zalvalin.petpanion.activity.WalkthroughActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The start: does the host's part. Starts the replacement server, launches the manifest's
 * launcher activity, follows the activities the app starts by itself (the splash timer, the
 * walkthrough pages), and saves a PNG and the visible texts of the screen it stops on under
 * target/start/. Run alone with: mvn test -Dtest=StartAppTest
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h860dp-xhdpi")
public class StartAppTest extends AppTest {

    @Test
    public void startReachesLoginThroughSplashAndWalkthrough() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = launch(activityClass(launch), launch);
        for (int hop = 0; hop < 10; hop++) {
            boolean walkthrough = screen instanceof WalkthroughActivity;
            // The walkthrough waits for its reader: page on with Next.
            if (walkthrough) screen.findViewById(R.id.tv_next).performClick();
            // Timers (the splash) run on the main looper's clock.
            idle(Duration.ofSeconds(5));
            // The system's own screens (the permission request) are not the app's to follow.
            Intent next = nextApp();
            if (next != null) screen = launch(activityClass(next), next);
            else if (!walkthrough) break;
        }
        save(screen);
        assertEquals(LoginActivity.class, screen.getClass());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws Exception {
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(intent.getComponent(), PackageManager.GET_META_DATA);
        return (Class<? extends Activity>) Class.forName(info.name);
    }

    private static void save(Activity screen) throws Exception {
        File dir = new File("target/start");
        savePng(screen, new File(dir, "screen.png"));
        View root = screen.getWindow().getDecorView();
        String texts = screen.getClass().getSimpleName() + "\n" + String.join("\n", texts(root)) + "\n";
        Files.write(new File(dir, "screen.txt").toPath(), texts.getBytes(StandardCharsets.UTF_8));
    }
}
