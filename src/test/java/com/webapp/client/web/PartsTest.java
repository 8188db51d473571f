/*
 * Tests small helpers one at a time under Robolectric. They cover joining parameters for signing,
 * the web view client's link handling, the web view's JS confirm and back key, the exit prompt
 * with and without process exit, and bitmap scaling to a view's size. All tests share one set-up
 * Activity per test instance, which serves as context, dialog host and the record of started
 * intents. Each dialog click is followed by idling the main looper so that posted work runs before
 * the assertions.
 */
package com.webapp.client.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.Permission;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets a fresh Activity and an
     * empty record of started activities.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void plainTextJoinsValuesSortedByKey() {
        Map<String, String> params = new HashMap<>();
        params.put("b", "2");
        params.put("c", "3");
        params.put("a", "1");
        // Values come out in key order a, b, c although they were put in as b, c, a. An empty map
        // yields an empty string, not null.
        assertEquals("123", SignUtils.generatePlainText(params));
        assertEquals("", SignUtils.generatePlainText(new HashMap<>()));
    }

    @Test
    public void appWebViewKeepsLinksInsideOrHandsThemOn() {
        AppWebView view = new AppWebView(activity);
        BrowserWebViewClient client = new BrowserWebViewClient(view);
        // With loadInsideWebView at its default, the client claims the URL (returns true) and
        // loads it into the same view.
        assertTrue(client.shouldOverrideUrlLoading(view, "http://localhost:8080/in"));
        assertEquals("http://localhost:8080/in", shadowOf(view).getLastLoadedUrl());
        // After the flag is cleared, the URL is passed on as an intent that the host Activity
        // starts, rather than loaded in the view.
        view.loadInsideWebView = false;
        client.shouldOverrideUrlLoading(view, "https://localhost/out");
        assertEquals("https://localhost/out", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void appWebViewConfirmsAPagesJsConfirmAndGoesBackOnTheBackKey() throws Exception {
        AppWebView view = new AppWebView(activity);
        JsResult result = new JsResult(answered -> { });
        assertTrue(shadowOf(view).getWebChromeClient().onJsConfirm(view, "http://localhost:8080/", "Sure?", result));
        // Clicking the positive button of the latest dialog answers the confirm. Idling then lets
        // any posted callback run before the result is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(result.getResult());

        // WebView hands key events to its engine under Robolectric; read the listener as View holds it.
        Method info = View.class.getDeclaredMethod("getListenerInfo");
        info.setAccessible(true);
        Object listeners = info.invoke(view);
        Field field = listeners.getClass().getDeclaredField("mOnKeyListener");
        field.setAccessible(true);
        View.OnKeyListener keys = (View.OnKeyListener) field.get(listeners);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With one history entry there is nothing to go back to, so the listener returns false and
        // leaves the key to the system.
        shadowOf(view).pushEntryToHistory("http://localhost:8080/one");
        assertFalse(keys.onKey(view, KeyEvent.KEYCODE_BACK, back));
        shadowOf(view).pushEntryToHistory("http://localhost:8080/two");
        // A second entry makes going back possible, so the listener consumes the key and calls
        // goBack exactly once.
        assertTrue(keys.onKey(view, KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(view).getGoBackInvocations());
    }

    @Test
    @SuppressWarnings("removal")
    public void exitPromptLeavesWithNeedExit() {
        AlertDialog dialog = new ExitPromptHost(true).show(activity, "Leave?");
        // A one-element array lets the anonymous SecurityManager record the exit code from inside
        // its method.
        int[] status = {-1};
        // The manager allows every permission check but turns System.exit into a SecurityException
        // after recording the code, so the test JVM survives the exit call.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) { }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } catch (SecurityException expected) {
        } finally {
            // Runs in finally so the manager is removed even if the click throws something other
            // than the expected exception, and later code can exit normally.
            System.setSecurityManager(null);
        }
        // status stays -1 unless exit was attempted, so 0 proves that exit(0) was requested.
        assertEquals(0, status[0]);
    }

    @Test
    public void exitPromptOnlyClosesWithoutNeedExit() {
        AlertDialog dialog = new ExitPromptHost(false).show(activity, "Leave?");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without needExit the positive button only dismisses the dialog, and the activity is not
        // finished.
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void zoomHandlerScalesToAKnownViewSize() {
        // The 400x400 bitmap is encoded to PNG bytes so the handler decodes it from a stream, as
        // it would from a response.
        Bitmap source = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.PNG, 100, png);
        ImageView unknown = new ImageView(activity);
        // A view that has never been laid out has no size, and the decoded bitmap keeps its full
        // width of 400.
        Bitmap full = new ZoomBitmapHandler(unknown) { }.onParseResponse(new WebResponse(new ByteArrayInputStream(png.toByteArray())));
        assertEquals(400, full.getWidth());
        ImageView known = new ImageView(activity);
        // Laying the view out at 100x100 gives it a known size, and the decoded bitmap is scaled
        // to width 100.
        known.layout(0, 0, 100, 100);
        Bitmap small = new ZoomBitmapHandler(known) { }.onParseResponse(new WebResponse(new ByteArrayInputStream(png.toByteArray())));
        assertEquals(100, small.getWidth());
    }
}
