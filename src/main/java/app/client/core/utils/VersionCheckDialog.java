/*
 * Starts the update check on a new thread and offers two helpers: a blocking HTTP GET that returns
 * a text body, and the installed version code.
 */
package app.client.core.utils;

import android.app.Activity;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class VersionCheckDialog {
    public static void show(Activity activity, String url, boolean everyTime) {
        // The task runs on its own thread, so show returns at once and the caller's thread is not
        // held.
        new Thread(new UpdateCheckTask(everyTime, activity, url)).start();
    }

    /** The body of an address, or "" when it can't be fetched. */
    public static String getStringContent(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading each wait at most 5 seconds; a timeout lands in the catch and
            // gives "".
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                // The body is always read as UTF-8, whatever charset the server names.
                return out.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return "";
        }
    }

    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            // Gives 0 when the package info cannot be read.
            return 0;
        }
    }
}
