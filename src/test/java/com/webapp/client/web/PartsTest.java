package com.webapp.client.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void plainTextJoinsValuesSortedByKey() {
        Map<String, String> params = new HashMap<>();
        params.put("b", "2");
        params.put("c", "3");
        params.put("a", "1");
        assertEquals("123", SignUtils.generatePlainText(params));
        assertEquals("", SignUtils.generatePlainText(new HashMap<>()));
    }

    @Test
    public void appWebViewKeepsLinksInsideOrHandsThemOn() {
        AppWebView view = new AppWebView(activity);
        BrowserWebViewClient client = new BrowserWebViewClient(view);
        assertTrue(client.shouldOverrideUrlLoading(view, "http://localhost:8080/in"));
        assertEquals("http://localhost:8080/in", shadowOf(view).getLastLoadedUrl());
        view.loadInsideWebView = false;
        client.shouldOverrideUrlLoading(view, "https://localhost/out");
        assertEquals("https://localhost/out", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void exitPromptOnlyClosesWithoutNeedExit() {
        AlertDialog dialog = new ExitPromptHost(false).show(activity, "Leave?");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void zoomHandlerScalesToAKnownViewSize() {
        Bitmap source = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.PNG, 100, png);
        ImageView unknown = new ImageView(activity);
        Bitmap full = new ZoomBitmapHandler(unknown) { }.onParseResponse(new WebResponse(new ByteArrayInputStream(png.toByteArray())));
        assertEquals(400, full.getWidth());
        ImageView known = new ImageView(activity);
        known.layout(0, 0, 100, 100);
        Bitmap small = new ZoomBitmapHandler(known) { }.onParseResponse(new WebResponse(new ByteArrayInputStream(png.toByteArray())));
        assertEquals(100, small.getWidth());
    }
}
