/*
 * Web view client for the activity's main browser that decides which navigations stay in the web
 * view and, when a page finishes, schedules a delayed message, updates the forward button and runs
 * script in the page. URLs the activity rejects go to a third-party app; accepted URLs stay in the
 * view when no inner-domain list is configured or the URL contains one of its entries, and
 * otherwise open in an external browser.
 */
package webshell.app.main;

import android.os.Build;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class CustomWebViewClient extends WebViewClient {
    private final WebBrowserActivity webBrowserActivity;

    CustomWebViewClient(WebBrowserActivity webBrowserActivity) {
        super();
        this.webBrowserActivity = webBrowserActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The check receives the lower-cased URL, while a false result hands the original URL to
        // startThirdpartyApp.
        if (webBrowserActivity.urlCanLoad(url.toLowerCase())) {
            boolean isInnerDomain = false;
            if (!AppConfig.replaceflag_innerDomain.equals("")) {
                String[] domains = AppConfig.replaceflag_innerDomain.split(",");
                for (String domain : domains) {
                    if (url.toLowerCase().contains(domain.toLowerCase())) {
                        isInnerDomain = true;
                        break;
                    }
                }
            } else {
                // An empty list means no restriction: returning false lets the web view load the
                // URL itself.
                return false;
            }

            if (!isInnerDomain) {
                WebBrowserActivity.openBrowser(webBrowserActivity.hostActivity, url);
                return true;
            } else {
                return false;
            }

        } else {
            webBrowserActivity.startThirdpartyApp(url);
            return true;
        }

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Message 0 reaches the activity's handler 5000 ms after each finished page.
        webBrowserActivity.messageHandler.sendEmptyMessageDelayed(0, 5000);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webBrowserActivity.changGoForwardButton(view);
        }
        if (!"".equals(AppConfig.replaceflag_INJECT_JS)) {
            webBrowserActivity.mainWebView.evaluateJavascript(AppConfig.replaceflag_INJECT_JS, null);
        }
        if (!AppConfig.replaceflag_IS_CAN_COPY) {
            // Runs only when copying is turned off in the config.
            webBrowserActivity.mainWebView.evaluateJavascript(StringDecoder.decodeBase64(""), null);
        }

        // The middle part is added only when full-screen video in the browser is enabled; the
        // combined script runs after every finished page.
        String autoPlayStr = StringDecoder.decodeBase64("") +
                (AppConfig.replaceflag_IS_FULLVIDEO_INBROWSER ? StringDecoder.decodeBase64("") : "") +
                        StringDecoder.decodeBase64("");
        webBrowserActivity.mainWebView.evaluateJavascript(autoPlayStr, null);
    }
}
