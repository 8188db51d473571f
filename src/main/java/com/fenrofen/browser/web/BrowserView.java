/*
 * Builds and owns one browser page view. It inflates a frame layout, puts a SlidingWebView inside
 * its web-view container, and wires the search background and mic icon to listeners that call back
 * into this object. The constructor runs initView, so rootLayout and webView exist before any
 * other method is used. setFullScreenWebViewLayoutParam sets the web view's top margin from the
 * host's full-screen mode, and onTouch moves a touched view by rewriting its margins.
 */
package com.fenrofen.browser.web;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import webshell.app.main.R;
import webshell.app.main.WebBrowserActivity;

public class BrowserView extends Activity implements View.OnTouchListener {

    public String url;
    public Activity hostActivity;
    public FrameLayout rootLayout;
    SlidingWebView webView;
    private ProgressBar progressBar;
    private View searchBackground;
    private ImageView micIcon;
    private RelativeLayout webViewRoot;
    public WebBrowserActivity fullScreenHost;
    private int startTouchX;
    private int startTouchY;
    private int dragOffsetX;
    private int dragOffsetY;
    boolean dragging;

    /**
     * The context must be an Activity, or the cast throws ClassCastException. fullScreenHost stays
     * null for any other Activity type, and then setFullScreenWebViewLayoutParam does nothing.
     */
    public BrowserView(Context context) {
        this.hostActivity = (Activity) context;
        if (context instanceof WebBrowserActivity) {
            this.fullScreenHost = (WebBrowserActivity) context;
        }
        initView();
    }

    public View getView() {
        // Tags the root with this object so that code holding only the view can get this
        // BrowserView back through getTag.
        rootLayout.setTag(this);
        return rootLayout;
    }

    public View initView() {
        rootLayout = (FrameLayout) LayoutInflater.from(hostActivity).inflate(R.layout.cafddbbeebe, null);
        micIcon = rootLayout.findViewById(R.id.mike_icon);
        searchBackground = rootLayout.findViewById(R.id.rl_searchbg);
        progressBar = rootLayout.findViewById(R.id.progressbar);
        progressBar.setVisibility(View.VISIBLE);

        webViewRoot = rootLayout.findViewById(R.id.rl_webview_root);

        webView = new SlidingWebView(hostActivity);
        RelativeLayout.LayoutParams baseParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(baseParams);

        // Index 0 puts the web view first in the container's drawing order, behind any children
        // the layout already declares.
        webViewRoot.addView(webView, 0);

        // When a WebBrowserActivity host exists, this replaces the plain match-parent params set
        // just above.
        setFullScreenWebViewLayoutParam();

        searchBackground.setOnClickListener(new ShowSearchClickListener(this));

        micIcon.setOnClickListener(new ReloadClickListener(this));

        // The context menu is registered on the container, not on the web view itself.
        hostActivity.registerForContextMenu(webViewRoot);

        return rootLayout;
    }

    /**
     * Does nothing when the host's current layout has no search field or the url is null.
     * selectAll makes the next keystroke replace the whole URL.
     */
    final void showSearch(String url) {
        EditText searchText = hostActivity.findViewById(R.id.search_text);
        if (searchText != null && url != null) {
            searchText.requestFocus();
            searchText.setText(url);
            searchText.selectAll();
        }
    }

    public void setFullScreenWebViewLayoutParam() {
        // The dimension is read before the null check. It is used only as the top margin when the
        // host is not in full-screen mode.
        int height = hostActivity.getResources().getDimensionPixelSize(R.dimen.fjjffgcfedf);
        if (fullScreenHost == null) return;
        if (fullScreenHost.isFullScreenMode()) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.topMargin = 0;
            webView.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.topMargin = height;
            webView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Raw coordinates are relative to the screen, so they stay steady while the view moves
        // under the finger.
        int x = (int) motionEvent.getRawX();
        int y = (int) motionEvent.getRawY();
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN://Grab the touch point
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                // Example: a touch at raw (300, 400) on a view with margins left 100 and top 150
                // stores offsets 200 and 250.
                dragOffsetX = x - layoutParams.leftMargin;//Number of pixels from the left side of the control to the touch point
                dragOffsetY = y - layoutParams.topMargin;//Number of pixels from the top of the control to the touch point
                startTouchX = x;
                startTouchY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:// Gestures in motion
                FrameLayout.LayoutParams moveParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                //Position the control in its parent from the current move position and the offset captured on touch down
                moveParams.leftMargin = x - dragOffsetX;
                // Continuing the example, a move to (320, 405) gives margins left 120 and top 155,
                // so the grab point stays under the finger.
                moveParams.topMargin = y - dragOffsetY;
                moveParams.rightMargin = -250;
                moveParams.bottomMargin = -250;
                view.setLayoutParams(moveParams);
                // The 10-pixel slop separates a tap from a drag. In the example, |320-300| = 20 is
                // greater than 10, so dragging becomes true.
                if (Math.abs(x - startTouchX) > 10 || Math.abs(y - startTouchY) > 10) {
                    dragging = true;
                }
                rootLayout.invalidate();
                break;
        }
        // Returning false until the slop is passed leaves taps to other handlers. Any other
        // action, such as an up event, returns the flag left from the last move, because only a
        // down event resets it.
        return dragging;
    }

    public SlidingWebView getWebView() {
        return webView;
    }

}
