/*
 * Tests the browser's view pieces on a started activity with the welcome screen off. The tests
 * cover saving an image on long press, BrowserView's layout and dragging, the search bar, the
 * header that slides out and in, and helpers for the device id, dp conversion and a single-thread
 * pool. Time-based steps advance the main looper through idle before checking.
 */
package com.fenrofen.browser.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.client.core.utils.SingleThreadPool;

import com.webapp.client.web.DensityUtils;
import com.webapp.client.web.DeviceIdUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import webshell.app.main.AppConfig;
import webshell.app.main.AppTestBase;
import webshell.app.main.R;
import webshell.app.main.WebBrowserActivity;

public class PartsViewTest extends AppTestBase {
    private WebBrowserActivity started() {
        AppConfig.replaceflag_IS_SHOW_WELCOME = false;
        return start(null);
    }

    @Test
    public void longPressSavesThePictureAndNamesTheFile() throws Exception {
        WebBrowserActivity a = started();
        View view = a.webChromeHelper.mWebView.getView();
        // The context-menu listener has no public getter, so it is read from View's private
        // ListenerInfo by reflection; the test depends on those internal names.
        java.lang.reflect.Method info = View.class.getDeclaredMethod("getListenerInfo");
        info.setAccessible(true);
        Object listeners = info.invoke(view);
        java.lang.reflect.Field field = listeners.getClass().getDeclaredField("mOnCreateContextMenuListener");
        field.setAccessible(true);
        ((View.OnCreateContextMenuListener) field.get(listeners)).onCreateContextMenu(null, view, null);
        // Lets the posted save and dialog work run before checking.
        idle(10);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The first broadcast is expected to announce the saved file, and its data URI path gives
        // the file's location.
        Intent added = shadowOf(a.getApplication()).getBroadcastIntents().get(0);
        File saved = new File(added.getData().getPath());
        assertTrue(saved.getName().endsWith(".png") && saved.length() > 0);
        // The dialog message must include the saved file's path.
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains(saved.getPath()));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(10);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void browserViewSitsBelowTheBarAndDrags() {
        WebBrowserActivity a = started();
        BrowserView browser = new BrowserView(a);
        // The web view's top margin must equal the fjjffgcfedf dimension, leaving room for the bar
        // above it.
        assertEquals(a.getResources().getDimensionPixelSize(R.dimen.fjjffgcfedf),
                ((android.widget.RelativeLayout.LayoutParams) browser.getWebView().getLayoutParams()).topMargin);
        View handle = new View(a);
        handle.setLayoutParams(new FrameLayout.LayoutParams(10, 10));
        // A down at (0, 0) and a move to (50, 40) must shift the handle's left margin by 50, the x
        // distance moved.
        browser.onTouch(handle, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(browser.onTouch(handle, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50, 40, 0)));
        assertEquals(50, ((FrameLayout.LayoutParams) handle.getLayoutParams()).leftMargin);
    }

    @Test
    public void searchBarShowsTheAddressMicReloadsAndTheHeaderSlidesOutAndIn() {
        WebBrowserActivity a = started();
        BrowserView browser = new BrowserView(a);
        SlidingWebView web = browser.getWebView();
        // Clicking the mike icon must reload the page exactly once.
        browser.getView().findViewById(R.id.mike_icon).performClick();
        assertEquals(1, shadowOf((android.webkit.WebView) web.getView()).getReloadInvocations());
        web.loadUrl("http://localhost:8080/panel");
        // Clicking the search background copies the loaded address into the search box.
        browser.getView().findViewById(R.id.rl_searchbg).performClick();
        assertEquals("http://localhost:8080/panel", ((TextView) a.findViewById(R.id.search_text)).getText().toString());

        RelativeLayout header = new RelativeLayout(a);
        ((ViewGroup) a.findViewById(android.R.id.content)).addView(header);
        View head = new View(a);
        // The header is laid out 30 px tall (top 0 to bottom 30), so setTwoHead pushes the web
        // view down by 30.
        head.layout(0, 0, 100, 30);
        web.setTwoHead(header, head);
        idle(10);
        assertEquals(30f, web.getTranslationY(), 0);
        // anim(false) slides the header up by its 30 px height, fades it to 0 and moves the web
        // view to 0. anim(true) restores 0, 1 and 30.
        web.anim(false);
        // 200 ms of idle time lets the animation finish before the values are read.
        idle(200);
        assertEquals(-30f, header.getTranslationY(), 0);
        assertEquals(0f, header.getAlpha(), 0);
        assertEquals(0f, web.getTranslationY(), 0);
        web.anim(true);
        idle(200);
        assertEquals(0f, header.getTranslationY(), 0);
        assertEquals(1f, header.getAlpha(), 0);
        assertEquals(30f, web.getTranslationY(), 0);
    }

    @Test
    public void helpers() throws Exception {
        WebBrowserActivity a = started();
        assertEquals(DeviceIdUtil.getUniqueId(a), DeviceIdUtil.getUniqueId(a));
        // dp2px rounds dp times density; for example, 10 dp at density 1.5 gives 15.
        assertEquals(Math.round(10 * a.getResources().getDisplayMetrics().density), DensityUtils.dp2px(a, 10));
        List<Integer> order = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(3);
        // Built with (1, 1, 0), the pool must run the three tasks in submission order, giving 0,
        // 1, 2. The latch waits up to five seconds for all of them.
        SingleThreadPool pool = new SingleThreadPool(1, 1, 0);
        for (int i = 0; i < 3; i++) {
            final int n = i;
            pool.execute(() -> { order.add(n); done.countDown(); });
        }
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(List.of(0, 1, 2), order);
    }
}
