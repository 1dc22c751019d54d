/*
 * Every getter and setter opens the private "app_preferences" file through the passed Context, so
 * any Context of the app reads the same store. Getters return the caller's default, except
 * getString, which falls back to an empty string. persistString writes synchronously and returns
 * whether the write succeeded. The other writes and remove are asynchronous and report nothing.
 */
package com.app.cheetay.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the app's one SharedPreferences file. A string never stored reads as "", so
 * callers can parse it without a null check.
 */
public class PreferencesManager {

    private static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static boolean persistString(Context context, String key, String value) {
        // commit blocks the calling thread until the value is written and returns the result,
        // unlike the apply calls below, which return at once.
        return prefs(context).edit().putString(key, value).commit();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void persistInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public static void persistLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void persistBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
