/*
 * Click handler that hides the host's laws layout and calls its jump method once the user is
 * allowed to proceed.
 */
package webshell.app.main;

import android.view.View;

class AgreeLawClickListener implements View.OnClickListener {
    final WebBrowserActivity host;
    final boolean hasAgreedLaw;

    AgreeLawClickListener(WebBrowserActivity host, boolean hasAgreedLaw) {
        this.host = host;
        this.hasAgreedLaw = hasAgreedLaw;
    }

    @Override
    public void onClick(View view) {
        // Proceeds when law display is off, or when it is on and the flag captured at construction
        // says the user agreed; otherwise the click does nothing.
        if (AppConfig.replaceflag_IS_SHOW_REGLAWS && hasAgreedLaw || !AppConfig.replaceflag_IS_SHOW_REGLAWS) {
            host.lawsLayout.setVisibility(View.GONE);
            host.jump();
        }
    }
}
