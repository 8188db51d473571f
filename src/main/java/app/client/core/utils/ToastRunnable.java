/*
 * Runnable that shows the stored text as a long toast on the stored activity when run.
 */
package app.client.core.utils;

import android.app.Activity;
import android.widget.Toast;

class ToastRunnable implements Runnable {

    final Activity context;
    final String info;

    ToastRunnable(Activity context, String info) {
        this.context = context;
        this.info = info;
    }

    @Override
    public void run() {
        Toast.makeText(context, info, Toast.LENGTH_LONG).show();
    }
}
