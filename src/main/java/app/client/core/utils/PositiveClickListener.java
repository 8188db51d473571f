/*
 * Dialog button that closes the dialog and then opens url with whatever app handles ACTION_VIEW
 * for it. A null or empty url only closes the dialog.
 */
package app.client.core.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class PositiveClickListener implements DialogInterface.OnClickListener {
    final String url;
    final Context context;

    PositiveClickListener(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (url != null && !url.isEmpty()) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
