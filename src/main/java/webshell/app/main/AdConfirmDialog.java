/*
 * Builds a title-less dialog around one vertical layout that holds a single button, with room for
 * an ad view added later. Callers chain setPositiveButton and setAd before showing it. A click on
 * the button closes the dialog first and then reports BUTTON_POSITIVE to the stored listener, if
 * there is one.
 */
package webshell.app.main;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ixvemex.edebecdhegm.ddcbfhhfeen.geedfcgaeee.BaseDialog;

/** The exit dialog that shows a native ad above its button. */
public class AdConfirmDialog extends BaseDialog implements View.OnClickListener {
    final LinearLayout root;
    final Button positiveButton;
    DialogInterface.OnClickListener positiveListener;

    public AdConfirmDialog(WebBrowserActivity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        positiveButton = new Button(activity);
        positiveButton.setOnClickListener(this);
        root.addView(positiveButton);
        setContentView(root);
    }

    public AdConfirmDialog setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        positiveButton.setText(text);
        positiveListener = listener;
        return this;
    }

    public AdConfirmDialog setAd(TTNativeExpressAd ad) {
        View adView = ad.getExpressAdView();
        // A View may have only one parent, and an ad view reused from an earlier showing may still
        // be attached elsewhere, so it is detached before being added.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        // Index 0 puts the ad ahead of the button, which the constructor has already added.
        root.addView(adView, 0);
        return this;
    }

    @Override
    public void onClick(View v) {
        // The dialog is already dismissed when the listener runs; with no listener set, the click
        // only closes it.
        dismiss();
        if (positiveListener != null) {
            positiveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        }
    }
}
