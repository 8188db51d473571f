/*
 * Holds the screen size for the whole app and a map from download address to file name. The map is
 * filled from Content-Disposition headers and read back when a name is needed, and downloads are
 * passed on to the browser activity.
 */
package app.client.core.utils;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Map;

import webshell.app.main.WebBrowserActivity;

public class AppHelper {
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Keyed by download address; a later header for the same address overwrites the earlier name.
     */
    private static final Map<String, String> localNames = new HashMap<>();

    /**
     * Must run before screenWidth or screenHeight are read; until then both are 0.
     */
    public static void initApp(Application app) {
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public static void showToast(Context context, String text) {
        ToastUtil.showToast(context, text);
    }

    /** Keeps the file name that a download's Content-Disposition header gave. */
    public static void putEndLocalName(String url, String header) {
        // Example: attachment; filename="a.apk"; size=1. The part after filename= is split at ; to
        // give "a.apk", and the quotes are then removed to give a.apk. With no filename= in it,
        // the whole header becomes the name.
        String name = header.replace("[", "").replace("]", "");
        int at = name.indexOf("filename=");
        if (at >= 0) {
            name = name.substring(at + "filename=".length()).split(";")[0];
        }
        name = name.replace("\"", "").trim();
        // An empty result stores nothing, so any name already kept for this address stays.
        if (!name.isEmpty()) {
            localNames.put(url, name);
        }
    }

    /** The file name found for an address: the kept one, else the address's last path part. */
    public static String getLocalName(String url) {
        String name = localNames.get(url);
        if (name != null) {
            return name;
        }
        Uri uri = Uri.parse(url);
        name = uri.getLastPathSegment();
        return name == null || name.isEmpty() ? String.valueOf(uri.getHost()) : name;
    }

    public static void startDownload(String url, Context context) {
        // Any other context ignores the request.
        if (context instanceof WebBrowserActivity) {
            ((WebBrowserActivity) context).down(url);
        }
    }
}
