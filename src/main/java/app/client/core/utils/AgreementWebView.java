/*
 * A web view that turns on JavaScript and hands its touches to NoOpTouchListener. Both
 * constructors run the same setup, so a view made in code and one inflated from layout XML behave
 * alike.
 */
package app.client.core.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

public class AgreementWebView extends WebView {
    public AgreementWebView(Context context) {
        super(context);
        setup();
    }

    public AgreementWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setup();
    }

    private void setup() {
        getSettings().setJavaScriptEnabled(true);
        setOnTouchListener(new NoOpTouchListener(this));
    }
}
