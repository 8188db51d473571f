/*
 * Treats Enter in the search box as submit: on key release, the trimmed box text goes to
 * host.loadUrl.
 */
package webshell.app.main;

import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener implements View.OnKeyListener {
    final WebBrowserActivity host;

    SearchKeyListener(WebBrowserActivity host) {
        this.host = host;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            host.loadUrl(host.searchText.getText().toString().trim());
        }
        // Both the press and the release of Enter are consumed, but loading happens only once, on
        // the release.
        return true;
    }
}
