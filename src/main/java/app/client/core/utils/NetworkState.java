/*
 * Answers connectivity questions from the active network's info. A missing connectivity service or
 * no active network counts as no network.
 */
package app.client.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkState {
    public static boolean isWifiAvailable(Context context) {
        NetworkInfo info = active(context);
        // Wi-Fi counts only when it is the active network and connected; a connected mobile
        // network gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected();
    }

    private static NetworkInfo active(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, so that case is handled here rather than by each
        // caller.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
