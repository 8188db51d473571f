package app.client.core.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * Short and long toast helpers. Only showLongToast handles calls from other threads, and it does
 * so by posting a ToastRunnable when it has an activity.
 */
public class ToastUtil {
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Here text is a string resource id, not a number to show.
     */
    public static void showToast(Context context, int text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String text) {
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new ToastRunnable((Activity) context, text));
        } else {
            // Without an activity, the toast is made on the calling thread.
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        }
    }
}
