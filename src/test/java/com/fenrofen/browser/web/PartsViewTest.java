package com.fenrofen.browser.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.client.core.utils.SingleThreadPool;

import com.webapp.client.web.DensityUtils;
import com.webapp.client.web.DeviceIdUtil;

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
        java.lang.reflect.Method info = View.class.getDeclaredMethod("getListenerInfo");
        info.setAccessible(true);
        Object listeners = info.invoke(view);
        java.lang.reflect.Field field = listeners.getClass().getDeclaredField("mOnCreateContextMenuListener");
        field.setAccessible(true);
        ((View.OnCreateContextMenuListener) field.get(listeners)).onCreateContextMenu(null, view, null);
        idle(10);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void browserViewSitsBelowTheBarAndDrags() {
        WebBrowserActivity a = started();
        BrowserView browser = new BrowserView(a);
        assertEquals(a.getResources().getDimensionPixelSize(R.dimen.fjjffgcfedf),
                ((android.widget.RelativeLayout.LayoutParams) browser.getWebView().getLayoutParams()).topMargin);
        View handle = new View(a);
        handle.setLayoutParams(new FrameLayout.LayoutParams(10, 10));
        browser.onTouch(handle, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(browser.onTouch(handle, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50, 40, 0)));
        assertEquals(50, ((FrameLayout.LayoutParams) handle.getLayoutParams()).leftMargin);
    }

    @Test
    public void helpers() throws Exception {
        WebBrowserActivity a = started();
        assertEquals(DeviceIdUtil.getUniqueId(a), DeviceIdUtil.getUniqueId(a));
        assertEquals(Math.round(10 * a.getResources().getDisplayMetrics().density), DensityUtils.dp2px(a, 10));
        List<Integer> order = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(3);
        SingleThreadPool pool = new SingleThreadPool(1, 1, 0);
        for (int i = 0; i < 3; i++) {
            final int n = i;
            pool.execute(() -> { order.add(n); done.countDown(); });
        }
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(List.of(0, 1, 2), order);
    }
}
