/*
 * Builds a title-less dialog in code with a title, a message and a row of two buttons that start
 * hidden. Each set button call stores its listener, sets the label and reveals that button, so the
 * dialog shows only the buttons it was given. Clicks go through NegativeButtonClickListener and
 * ConfirmDialogClickListener. Every setter returns this for chaining.
 */
package webshell.app.main;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ixvemex.edebecdhegm.ddcbfhhfeen.geedfcgaeee.BaseDialog;

public class CustomAlertDialog extends BaseDialog {
    /**
     * Public so that the click listeners and tests can call them directly. Each stays null until
     * its setter runs.
     */
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;
    final TextView titleView;
    final TextView messageView;
    final Button positiveButton;
    final Button negativeButton;

    public CustomAlertDialog(Context context) {
        // The one-argument form leaves the dialog cancelable, so the back key can close it.
        this(context, true);
    }

    /**
     * With cancelable false, back cannot close the dialog, so at least one visible button is
     * needed to dismiss it.
     */
    public CustomAlertDialog(Context context, boolean cancelable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(cancelable);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Padding values are raw pixels, not dp, so the spacing looks smaller on denser screens.
        root.setPadding(40, 40, 40, 20);
        titleView = new TextView(context);
        // 18 is in scaled pixels, the default unit of TextView.setTextSize.
        titleView.setTextSize(18);
        messageView = new TextView(context);
        messageView.setPadding(0, 20, 0, 20);
        LinearLayout buttons = new LinearLayout(context);
        negativeButton = new Button(context);
        // Both buttons start GONE and take no space. The negative button is added first, so in the
        // default horizontal row it sits left of the positive one.
        negativeButton.setVisibility(View.GONE);
        negativeButton.setOnClickListener(new NegativeButtonClickListener(this));
        positiveButton = new Button(context);
        positiveButton.setVisibility(View.GONE);
        positiveButton.setOnClickListener(new ConfirmDialogClickListener(this));
        buttons.addView(negativeButton);
        buttons.addView(positiveButton);
        root.addView(titleView);
        root.addView(messageView);
        root.addView(buttons);
        setContentView(root);
    }

    public CustomAlertDialog setTitleEx(String title) {
        titleView.setText(title);
        return this;
    }

    /**
     * The int overloads take string resource ids. A number that is not a resource id throws
     * Resources.NotFoundException.
     */
    public CustomAlertDialog setTitleEx(int title) {
        titleView.setText(title);
        return this;
    }

    public CustomAlertDialog setMessageEx(String message) {
        messageView.setText(message);
        return this;
    }

    public CustomAlertDialog setMessageEx(int message) {
        messageView.setText(message);
        return this;
    }

    public CustomAlertDialog setTitleIcon(int icon) {
        // Draws the given drawable resource at the title's left edge at its natural size; a 0 on
        // the other sides means no drawable there.
        titleView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        return this;
    }

    public CustomAlertDialog setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        // A second call replaces the earlier listener and label.
        positiveListener = listener;
        positiveButton.setText(text);
        positiveButton.setVisibility(View.VISIBLE);
        return this;
    }

    public CustomAlertDialog setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        negativeListener = listener;
        negativeButton.setText(text);
        negativeButton.setVisibility(View.VISIBLE);
        return this;
    }
}
