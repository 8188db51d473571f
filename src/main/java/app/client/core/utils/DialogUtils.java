/*
 * Builds and immediately shows a two-button alert dialog with a fixed title and the given message;
 * the negative button gets the forceShow flag and the positive button gets the url and context.
 */
package app.client.core.utils;

import android.app.AlertDialog;
import android.content.Context;

import webshell.app.main.R;

public class DialogUtils {

    public static void show(Context context, String message, String url, boolean forceShow) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.hcbjhfedeal))
                .setMessage(message)
                .setCancelable(forceShow)
                .setNegativeButton(context.getString(R.string.caehcjdcede), new NegativeClickListener(forceShow))
                .setPositiveButton(context.getString(R.string.dfccabdiegg), new PositiveClickListener(url, context))
                .create();
        // When forceShow is false the dialog cannot be cancelled with the back key, so only one of
        // its buttons closes it.
        if (!forceShow) {
            dialog.setCancelable(false);
        }
        dialog.show();
    }
}
