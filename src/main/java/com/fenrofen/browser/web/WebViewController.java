/*
 * Wires an X5 SlidingWebView to a FullscreenChromeClient and to a JsBridge that pages reach under
 * the name android. It also holds the state those two are given through this controller: progress,
 * the full-screen custom view and its callback, the current title, a visit list and an image
 * callback. The fields are package-private so classes in this package can read and set them.
 */
package com.fenrofen.browser.web;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.widget.ProgressBar;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import webshell.app.main.WebBrowserActivity;

/** Joins the web view to its chrome client, its JS bridge and the progress bar. */
public class WebViewController {
    public interface ImageCallback {
        void call(String base64Image);
    }

    final Context context;
    final SlidingWebView mWebView;
    final ProgressBar progressBar;
    final Activity activity;
    int mCurProgress;
    View xCustomView;
    IX5WebChromeClient.CustomViewCallback xCustomViewCallback;
    View xprogressvideo;
    String currTitle;
    WebBrowserActivity webViewPage;
    ImageCallback callback;
    final List<String> history = new ArrayList<>();

    public WebViewController(Context context, SlidingWebView webView, ProgressBar progressBar, Activity activity) {
        this.context = context;
        this.mWebView = webView;
        this.progressBar = progressBar;
        this.activity = activity;
        // Read once here, so a later change to the view's webViewPage is not seen by this
        // controller.
        this.webViewPage = webView.webViewPage;
        // Both objects get this controller, which is why the fields above have to be set first.
        webView.setWebChromeClient(new FullscreenChromeClient(this));
        webView.addJavascriptInterface(new JsBridge(this), "android");
    }

    void addHistory(WebView view, String title) {
        history.add(view.getUrl() + " " + title);
    }

    /**
     * Animates an int from from to to over duration milliseconds, and ProgressAnimListener gets
     * each value.
     */
    void anim(int from, int to, long duration) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(new ProgressAnimListener(this));
        animator.setDuration(duration);
        animator.start();
    }

    /** Decodes base64 content (a data URL's or plain) into a file of the app's download folder. */
    public static File base64ToFile(Context context, String content, String filename) {
        // For a data URL, only what follows the first comma is decoded: data:image/png;base64,XYZ
        // gives XYZ. Text with no comma is decoded whole.
        String data = content.contains(",") ? content.substring(content.indexOf(',') + 1) : content;
        // Uses the app's external files folder when storage is there, otherwise its internal files
        // folder.
        File dir = context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null) : context.getFilesDir();
        File file = new File(dir, filename);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode(data, Base64.DEFAULT));
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
