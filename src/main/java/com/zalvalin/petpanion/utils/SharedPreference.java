/*
 * Wraps the preference file "MyPref", opened in private mode (0) from the application context on
 * the first getInstance call, behind typed get and put methods. Each put opens an editor and
 * commits synchronously on the calling thread, and each get returns a fixed default when the key
 * is missing or the read throws. Objects are stored as Gson JSON strings and read back as raw
 * text.
 */
package com.zalvalin.petpanion.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class SharedPreference {
    private SharedPreferences.Editor mEditor;
    /**
     * Set together with mPref on the first getInstance; later calls ignore their context.
     */
    private static SharedPreference mRef;
    private static SharedPreferences mPref;
    /**
     * Held in memory on the singleton only; it is never written to or read from the preference
     * file.
     */
    private Integer Coins;

    public Integer getCoins() {
        return Coins;
    }

    public void setCoins(Integer coins) {
        Coins = coins;
    }

    public static SharedPreference getInstance(Context context) {
        if (mRef == null)
        {
            mRef = new SharedPreference();
            mPref = context.getApplicationContext().getSharedPreferences("MyPref", 0);
            return mRef;
        }
        return mRef;
    }

    public void putLong(String key, long value) {
        try {
            mEditor = mPref.edit();
            mEditor.putLong(key, value);
            mEditor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public long getLong(String key) {
        try {
            // A missing key gives 0; a key stored as another type makes getLong throw
            // ClassCastException, which is caught and also gives 0.
            return mPref.getLong(key, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void putInt(String key, int value) {
        try {
            mEditor = mPref.edit();
            mEditor.putInt(key, value);
            mEditor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getInt(String key) {
        try {
            // The default is -1, so a stored -1 cannot be told apart from a missing key.
            return mPref.getInt(key, -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public void putString(String key, String value) {
        try {
            mEditor = mPref.edit();
            mEditor.putString(key, value);
            mEditor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void putObject(String key, Object value) {
        try {
            mEditor = mPref.edit();
            Gson gson = new Gson();
            String val = gson.toJson(value);
            mEditor.putString(key, val);
            mEditor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public String getObject(String key) {
        try {
            mEditor = mPref.edit();
            Gson gson = new Gson();
            // Returns the stored JSON text, or null when the key is absent; parsing it is left to
            // the caller.
            return mPref.getString(key, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public String getString(String key) {
        try {
            return mPref.getString(key, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void putBoolean(String key, Boolean value) {
        try {
            mEditor = mPref.edit();
            // A null value throws on unboxing here; the catch swallows it and nothing is written.
            mEditor.putBoolean(key, value);
            mEditor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Boolean getBoolean(String key) {
        try {
            return mPref.getBoolean(key, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean clearData() {
        // Removes every key in MyPref, not only those this class wrote, and returns commit's
        // success flag.
        return (mEditor = mPref.edit()).clear().commit();
    }

    public boolean destroyPref() {
        return (mPref.edit()).clear().commit();
    }

}
