package webshell.app.main;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    private final WebBrowserActivity activity;

    ReloadClickListener(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.websiteLayout.setVisibility(View.VISIBLE);
        activity.welcomeWebView.loadUrl(StringDecoder.decodeBase64(""));
    }
}
