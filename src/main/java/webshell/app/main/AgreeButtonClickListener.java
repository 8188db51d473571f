/*
 * Handles the agree button: it hides the laws panel, stores a config entry through ConfigCache,
 * and then calls jump and givePermissionEx on the host in that order.
 */
package webshell.app.main;

import android.view.View;

import app.client.core.utils.ConfigCache;

class AgreeButtonClickListener implements View.OnClickListener {
    final WebBrowserActivity host;

    AgreeButtonClickListener(WebBrowserActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.lawsLayout.setVisibility(View.GONE);
        ConfigCache.SetConfig(host, StringDecoder.decodeBase64(""), StringDecoder.decodeBase64(""));
        host.jump();
        host.givePermissionEx();
    }
}
