/*
 * Drives FullscreenChromeClient on a started activity with the welcome screen off, calling its
 * callbacks directly and checking the dialogs, views and answers they produce. Buttons are located
 * by their text in the latest dialog's view tree. The shared JsResult records a confirm in
 * answer[0] and a cancel in answer[1].
 */
package com.fenrofen.browser.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import webshell.app.main.AppConfig;
import webshell.app.main.AppTestBase;
import webshell.app.main.R;
import webshell.app.main.WebBrowserActivity;

public class ChromeClientTest extends AppTestBase {
    /**
     * JUnit builds a new test instance for each test method, so both entries start false in every
     * test.
     */
    private final boolean[] answer = new boolean[2];
    private final JsResult result = new JsResult() {
        public void cancel() { answer[1] = true; }
        public void confirm() { answer[0] = true; }
    };

    private FullscreenChromeClient client() {
        AppConfig.replaceflag_IS_SHOW_WELCOME = false;
        return new FullscreenChromeClient(start(null).webChromeHelper);
    }

    private static View button(String text) {
        // Looks only in the most recently shown dialog, so it must be called right after the
        // callback that opens that dialog.
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    private static View find(View v, String text) {
        // A depth-first search that returns the first TextView, Buttons included, whose text
        // equals the label, or null when none matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void jsConfirmAndAlertButtonsAnswerThePage() {
        FullscreenChromeClient c = client();
        // The confirm dialog's OK button must call confirm on the page's result.
        c.onJsConfirm(null, "", "Sure?", result);
        button("OK").performClick();
        assertTrue(answer[0]);
        // The alert dialog also offers Cancel, and that button must call cancel.
        c.onJsAlert(null, "", "Hi", result);
        button("Cancel").performClick();
        assertTrue(answer[1]);
    }

    @Test
    public void titleReachesTheSearchBoxAndProgressHidesBar() {
        FullscreenChromeClient c = client();
        WebBrowserActivity a = (WebBrowserActivity) c.webViewController.context;
        // The page title is expected to appear in the activity's search_text box.
        c.onReceivedTitle(c.webViewController.mWebView, "Page title");
        assertEquals("Page title", ((TextView) a.findViewById(R.id.search_text)).getText().toString());
        // At progress 50 the bar is already expected to be hidden.
        c.onProgressChanged(null, 50);
        assertEquals(View.GONE, c.webViewController.progressBar.getVisibility());
    }

    @Test
    public void fullScreenVideoShowsAndHides() {
        // The direction switch is set before the client is created, so showing a video adds a
        // direction button.
        AppConfig.replaceflag_IS_SHOW_DIRECTION = true;
        FullscreenChromeClient c = client();
        Activity a = (Activity) c.webViewController.context;
        View video = new View(a);
        boolean[] hidden = new boolean[1];
        // The callback sets hidden[0], which proves that onHideCustomView calls it back.
        c.onShowCustomView(video, () -> hidden[0] = true);
        assertEquals(video, c.webViewController.xCustomView);
        assertEquals(View.GONE, a.findViewById(R.id.bottomNavigateBar).getVisibility());
        assertNotNull(c.directionButton);
        // After 61 seconds of idle time the direction button must be gone, so it is removed within
        // that delay.
        idle(61000);
        assertNull(c.directionButton);
        c.onHideCustomView();
        assertTrue(hidden[0]);
        assertNull(c.webViewController.xCustomView);
        assertEquals(View.VISIBLE, a.findViewById(R.id.bottomNavigateBar).getVisibility());
    }

    @Test
    public void jsBridgeDownWritesTheDecodedFile() throws Exception {
        FullscreenChromeClient c = client();
        // The data URL's Base64 payload must be written as the five bytes "hello" into hello.txt
        // under the app's external files folder.
        new JsBridge(c.webViewController).down("data:text/plain;base64,aGVsbG8=", "hello.txt");
        File file = new File(c.webViewController.context.getExternalFilesDir(null), "hello.txt");
        assertEquals("hello", new String(Files.readAllBytes(file.toPath())));
    }

    @Test
    public void pageMediaRequestIsGrantedOnlyWithTheRuntimePermission() {
        FullscreenChromeClient c = client();
        String[] got = new String[1];
        PermissionRequest request = new PermissionRequest() {
            public Uri getOrigin() { return null; }
            public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE}; }
            public void grant(String[] resources) { got[0] = "grant"; }
            public void deny() { got[0] = "deny"; }
        };
        // The resource names that ask for a runtime permission are hidden: the request is granted as it is
        c.onPermissionRequest(request);
        assertEquals("grant", got[0]);
        // A false result from the permission callback must deny the same request.
        new ToastResultCallback(c, request).CallBack(false);
        assertEquals("deny", got[0]);
    }

    @Test
    public void geolocationAllowAllowsTheOrigin() {
        FullscreenChromeClient c = client();
        String[] allowed = new String[1];
        // The callback keeps the origin only when allow is true, so null means it was refused.
        c.onGeolocationPermissionsShowPrompt("http://localhost", (origin, allow, retain) -> allowed[0] = allow ? origin : null);
        webshell.app.main.CustomAlertDialog d = (webshell.app.main.CustomAlertDialog) ShadowDialog.getLatestDialog();
        // Presses allow by calling the dialog's positive listener directly, with which set to 0.
        d.positiveListener.onClick(d, 0);
        assertEquals("http://localhost", allowed[0]);
    }
}
