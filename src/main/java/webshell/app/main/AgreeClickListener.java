/*
 * Click handler for the agreement screen that hides the laws layout and continues through the
 * activity's jump step once agreement is satisfied.
 */
package webshell.app.main;

import android.view.View;

class AgreeClickListener implements View.OnClickListener {
    private final WebBrowserActivity activity;

    private final boolean hasAgreedLaw;


    AgreeClickListener(WebBrowserActivity activity, boolean hasAgreedLaw) {
        this.activity = activity;
        this.hasAgreedLaw = hasAgreedLaw;
    }

    @Override
    public void onClick(View v) {
        // Proceeds when the laws screen is switched off, or when it is shown and the flag passed
        // at construction is true; otherwise the tap does nothing.
        if ((AppConfig.replaceflag_IS_SHOW_REGLAWS && hasAgreedLaw) ||
                (!AppConfig.replaceflag_IS_SHOW_REGLAWS)) {
            activity.lawsLayout.setVisibility(View.GONE);
            activity.jump();
        }
    }
}
