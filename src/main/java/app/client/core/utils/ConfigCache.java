/*
 * Reads and writes string settings in one private shared-preferences file named config. SetConfig
 * writes with apply, so the new value can be read at once while the disk save ends in the
 * background.
 */
package app.client.core.utils;

import android.content.Context;

public class ConfigCache {
    private static final String FILE = "config";

    public static String GetConfig(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void SetConfig(Context context, String key, String value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
