/*
 * Bridges the X5 web engine's page events to the host activity. Alerts, confirms and geolocation
 * prompts appear as app dialogs, and their listeners later settle the engine's result. Media
 * permission requests may go through a runtime permission request before being granted. Fullscreen
 * video is moved into the window's decor view, and a direction button may be overlaid. Load
 * progress drives the progress bar and web view visibility, and file chooser callbacks are stored
 * on the activity. All shared state lives on the WebViewController: its context, web view, custom
 * view and callback, progress bar and current progress.
 */
package com.fenrofen.browser.web;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import webshell.app.main.R;
import webshell.app.main.WebApplication;
import com.webapp.client.web.DensityUtils;
import webshell.app.main.AppConfig;
import webshell.app.main.CustomAlertDialog;
import webshell.app.main.StringDecoder;
import webshell.app.main.WebBrowserActivity;
import app.client.core.utils.PermissionUtils;
import app.client.core.utils.EventMessage;
import app.client.core.utils.EventBus;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Each instance holds one controller whose context is cast to Activity, and in places to
 * WebBrowserActivity, so that context must be one.
 */
class FullscreenChromeClient extends WebChromeClient {
    final WebViewController webViewController;
    List<Pair<Integer, Integer>> pendingPairs = new ArrayList<>();
    /**
     * Holds the overlay button only while fullscreen is shown; onHideCustomView removes it from
     * the decor view and clears the field.
     */
    Button directionButton;

    FullscreenChromeClient(WebViewController webViewController) {
        this.webViewController = webViewController;
    }

    /**
     * Grant handling is posted to the UI thread because the engine may call this from another
     * thread, and the dialog and permission work touches the activity.
     */
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        ((Activity) this.webViewController.context).runOnUiThread(new PermissionGrantTask(this, request));
    }

    /**
     * The strings value starts empty and is replaced with a decoded permission name whenever a
     * resource matches one of the two checks; a later match overwrites an earlier one. When it is
     * no longer empty, that permission is requested and ToastResultCallback settles the request.
     * Otherwise every resource is granted as asked.
     */
    final void requestPermissions(String[] resources, PermissionRequest request) {
        String strings = "";
        for (String resource : resources) {
            if (resource.contains(StringDecoder.decodeBase64("")) || resource.contains(StringDecoder.decodeBase64(""))) {
                strings = StringDecoder.decodeBase64("");
            }
            if (resource.contains(StringDecoder.decodeBase64("")) || resource.contains(StringDecoder.decodeBase64(""))) {
                strings = StringDecoder.decodeBase64("");
            }
        }
        if (!"".equals(strings)) {
            PermissionUtils.requestPermissions(this.webViewController.context, new ToastResultCallback(this, request), strings);
        } else {
            request.grant(resources);
        }
    }

    /**
     * Returning true tells the engine the app owns the alert, so JsResult must be settled by a
     * dialog listener. If building or showing the dialog throws, the result is cancelled so the
     * page's script is not left blocked.
     */
    @Override
    public boolean onJsAlert(WebView view, String msg, String message, JsResult result) {
        try {
            new CustomAlertDialog(this.webViewController.context).setTitleEx(this.webViewController.context.getString(R.string.ccejdhfeees)).setMessageEx(message).setPositiveButton(this.webViewController.context.getString(R.string.dfccabdiegg), new JsConfirmListener(this, result)).setNegativeButton(this.webViewController.context.getString(R.string.caehcjdcede), new JsCancelDialogListener(this, result)).show();
        } catch (Exception e) {
            result.cancel();
        }
        return true;
    }

    /**
     * The message is the decoded prefix, then the host of the current page URL, then a decoded
     * suffix. A null or malformed URL makes new URL throw, and the exception is swallowed with no
     * dialog. The super call runs in both cases.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(String msg, GeolocationPermissionsCallback callback) {
        String messagePrefix = StringDecoder.decodeBase64("");
        try {
            new CustomAlertDialog(this.webViewController.context).setTitleEx(this.webViewController.context.getString(R.string.ccejdhfeees)).setMessageEx(new StringBuilder(messagePrefix).append(new URL(this.webViewController.mWebView.getUrl()).getHost()).append(StringDecoder.decodeBase64("")).toString()).setPositiveButton(StringDecoder.decodeBase64(""), new GeolocationAllowListener(this, callback, msg)).setNegativeButton(StringDecoder.decodeBase64(""), new NoOpClickListener(this)).show();
        } catch (Exception e) {
        }
        super.onGeolocationPermissionsShowPrompt(msg, callback);
    }

    /**
     * The script waits until JsConfirmListener or JsCancelListener settles the result. Unlike
     * onJsAlert, a failure while showing the dialog is not caught here.
     */
    @Override
    public boolean onJsConfirm(WebView view, String msg, String message, JsResult result) {
        new CustomAlertDialog(this.webViewController.context).setTitleEx(this.webViewController.context.getString(R.string.dbhcfjeeejt)).setMessageEx(message).setTitleIcon(R.drawable.gdefceccecoicon_question).setPositiveButton(this.webViewController.context.getString(R.string.dfccabdiegg), new JsConfirmListener(this, result)).setNegativeButton(this.webViewController.context.getString(R.string.caehcjdcede), new JsCancelListener(this, result)).show();
        return true;
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // The fullscreen event is posted before the view is attached, and the super call runs
        // afterwards.
        EventBus.sendEvent(new EventMessage<>(WebApplication.fullScreenVideoCode));
        showVideoFullScreen(view, callback);
        super.onShowCustomView(view, callback);
    }

    /**
     * Orientation follows WebApplication.isVerticalVideo, not the app's normal orientation.
     */
    private void showVideoFullScreen(View view, IX5WebChromeClient.CustomViewCallback fullScreenCallback) {
        WebApplication.isAppForeground = true;
        ((Activity) this.webViewController.context).setRequestedOrientation(WebApplication.isVerticalVideo ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if (this.webViewController.context instanceof WebBrowserActivity) {
            ((WebBrowserActivity) this.webViewController.context).showFullScreen(true);
        }
        // In this mode the engine is told at once that the custom view is hidden, so the video
        // never leaves the browser and nothing is added to the decor view.
        if (AppConfig.replaceflag_IS_FULLVIDEO_INBROWSER) {
            fullScreenCallback.onCustomViewHidden();
        } else {
            this.webViewController.mWebView.setVisibility(View.GONE);
            // Only one custom view is kept. If one is already attached, the new view is refused
            // through its own callback and the method returns early, so no direction button is
            // added for it.
            if (this.webViewController.xCustomView != null) {
                fullScreenCallback.onCustomViewHidden();
                return;
            }
            // A View may have only one parent, and addView throws IllegalStateException otherwise,
            // so the view is detached first.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.webViewController.xCustomView = view;
            ((ViewGroup) ((Activity) this.webViewController.context).getWindow().getDecorView()).addView(this.webViewController.xCustomView, p);
            // The callback is stored so onHideCustomView can tell the engine when this view is
            // dismissed.
            this.webViewController.xCustomViewCallback = fullScreenCallback;
        }
        if (AppConfig.replaceflag_IS_SHOW_DIRECTION) {
            this.directionButton = new Button(this.webViewController.context);
            // The button is 105 by 35 dp with a 35 dp top margin, converted to pixels for this
            // device.
            ViewGroup.MarginLayoutParams buttonParams = new ViewGroup.MarginLayoutParams(DensityUtils.dp2px(this.webViewController.context, 105), DensityUtils.dp2px(this.webViewController.context, 35));
            buttonParams.setMargins(0, DensityUtils.dp2px(this.webViewController.context, 35), 0, 0);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(buttonParams);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            this.directionButton.setText(StringDecoder.decodeBase64(""));
            this.directionButton.setLayoutParams(layoutParams);
            ((ViewGroup) ((Activity) this.webViewController.context).getWindow().getDecorView()).addView(this.directionButton);
            this.directionButton.setOnClickListener(new FullScreenExitListener(this));
            // The first text is replaced here by one of two decoded labels chosen from the current
            // orientation, so landscape and portrait show different captions.
            this.directionButton.setText(((Activity) this.webViewController.context).getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? StringDecoder.decodeBase64("") : StringDecoder.decodeBase64(""));
            this.directionButton.setVisibility(View.VISIBLE);
            this.directionButton.bringToFront();
            // DirectionHideTimer is given this client, 60000 ms and 1000 ms.
            new DirectionHideTimer(this, 60000L, 1000L).start();
        }
    }

    @Override
    public void onHideCustomView() {
        // Only the decor-view mode attached a custom view. The in-browser mode has nothing to
        // detach, but it still removes the button below.
        if (!AppConfig.replaceflag_IS_FULLVIDEO_INBROWSER) {
            // A null here means no custom view is attached, or it was already removed, so a
            // repeated hide does nothing in this mode.
            if (this.webViewController.xCustomView == null) {
                return;
            }
            ((Activity) this.webViewController.context).setRequestedOrientation(AppConfig.replaceflag_IS_VERTICAL ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            this.webViewController.xCustomView.setVisibility(View.GONE);
            ((ViewGroup) ((Activity) this.webViewController.context).getWindow().getDecorView()).removeView(this.webViewController.xCustomView);
            // The field is cleared before the engine's callback runs, so a re-entrant show or hide
            // sees no attached view.
            this.webViewController.xCustomView = null;
            this.webViewController.xCustomViewCallback.onCustomViewHidden();
            this.webViewController.mWebView.setVisibility(View.VISIBLE);
            if (this.webViewController.context instanceof WebBrowserActivity) {
                ((WebBrowserActivity) this.webViewController.context).showFullScreen(false);
            }
        }
        // This runs in both fullscreen modes, because either mode may have added the button.
        if (this.directionButton != null) {
            ((ViewGroup) ((Activity) this.webViewController.context).getWindow().getDecorView()).removeView(this.directionButton);
            this.directionButton = null;
        }
    }

    /**
     * The thresholds rise in steps. At 40 the progress bar is hidden, and if the displayed
     * progress has already reached 95 it is animated toward 100. At 60 the web view is made
     * visible. For example, newProgress 50 hides the bar, but a hidden web view stays hidden until
     * 60.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (this.webViewController.mCurProgress >= 95 && newProgress >= 40) {
            this.webViewController.anim(this.webViewController.mCurProgress, 100, 100);
        }
        if (newProgress >= 40 && this.webViewController.progressBar.getVisibility() == View.VISIBLE) {
            this.webViewController.progressBar.setVisibility(View.GONE);
        }
        if (newProgress >= 60 && this.webViewController.mWebView.getVisibility() != View.VISIBLE) {
            this.webViewController.mWebView.setVisibility(View.VISIBLE);
        }
        super.onProgressChanged(view, newProgress);
    }

    /**
     * All three legacy overloads store a single-Uri callback in uploadCallbackLegacy and open the
     * same chooser; the activity later delivers the picked file through that callback.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsgs) {
        ((WebBrowserActivity) this.webViewController.context).uploadCallbackLegacy = uploadMsgs;
        ((WebBrowserActivity) this.webViewController.context).openImageChooserActivity();
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        ((WebBrowserActivity) this.webViewController.context).uploadCallbackLegacy = uploadMsg;
        ((WebBrowserActivity) this.webViewController.context).openImageChooserActivity();
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        ((WebBrowserActivity) this.webViewController.context).uploadCallbackLegacy = uploadMsg;
        ((WebBrowserActivity) this.webViewController.context).openImageChooserActivity();
    }

    /**
     * Returning true claims the request, so the activity must eventually invoke filePathCallback,
     * or the page will not get a result.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        ((WebBrowserActivity) this.webViewController.context).filePathCallback = valueCallback;
        ((WebBrowserActivity) this.webViewController.context).openImageChooserActivity();
        return true;
    }

    @Override
    public View getVideoLoadingProgressView() {
        // The loading view is inflated once with no root and cached on the controller, so later
        // calls return the same instance.
        if (this.webViewController.xprogressvideo == null) {
            LayoutInflater inflater = LayoutInflater.from(this.webViewController.context);
            this.webViewController.xprogressvideo = inflater.inflate(R.layout.hgbcddcfebi, null);
        }
        return this.webViewController.xprogressvideo;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // History is recorded before currTitle is updated, then the page is notified with the new
        // title; no page set means no notification.
        this.webViewController.addHistory(view, title);
        this.webViewController.currTitle = title;
        if (this.webViewController.webViewPage != null) {
            this.webViewController.webViewPage.onReceivedTitle(this.webViewController.currTitle);
        }
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message msg) {
        return super.onCreateWindow(view, isDialog, isUserGesture, msg);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        super.onReceivedTouchIconUrl(view, url, precomposed);
    }
}
