/*
 * Checks what happens on launch: the welcome countdown before the home page, an immediate load
 * inside the pull-to-refresh frame when welcome is off, deep links filtered by scheme, and window
 * settings taken from AppConfig.
 */
package webshell.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import com.webapp.client.web.DeviceIdUtil;

import org.junit.Test;

public class StartTest extends AppTestBase {
    @Test
    public void welcomeCountdownThenHomeAddressWithDeviceId() {
        WebBrowserActivity a = start(null);
        // Nothing loads while the welcome layout is showing.
        assertNull(loaded(a));
        assertEquals(View.VISIBLE, a.welcomeLayout.getVisibility());
        // After 3100 ms the countdown has ended. The home address loads with the device id as its
        // query, and the welcome layout gives way to the web container.
        idle(3100);
        assertEquals("http://localhost:8080/?" + DeviceIdUtil.getUniqueId(a), loaded(a));
        assertEquals(View.GONE, a.welcomeLayout.getVisibility());
        assertEquals(View.VISIBLE, a.webContainer.getVisibility());
    }

    @Test
    public void noWelcomeLoadsAtOnceInPullFrame() {
        AppConfig.replaceflag_IS_SHOW_WELCOME = false;
        AppConfig.replaceflag_IS_WEB_DOWNPULL = true;
        WebBrowserActivity a = start(null);
        // With pull-down enabled, mainWebView is the view whose id is webview2.
        assertEquals(R.id.webview2, a.mainWebView.getId());
        assertTrue(loaded(a).startsWith("http://localhost:8080/?"));
    }

    @Test
    public void deepLinkLoadsItsAddressOtherSchemesIgnored() {
        AppConfig.replaceflag_IS_SHOW_WELCOME = false;
        WebBrowserActivity a = start("http://localhost:8080/deep.html");
        assertEquals("http://localhost:8080/deep.html", loaded(a));
        // A new intent with an https URL loads that address.
        a.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://localhost/next")));
        assertEquals("https://localhost/next", loaded(a));
        // An ftp URL is ignored, so the previous address stays loaded.
        a.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("ftp://localhost/file")));
        assertEquals("https://localhost/next", loaded(a));
        // Launching with an ftp URL falls back to the home address.
        WebBrowserActivity b = start("ftp://localhost/file");
        assertTrue(loaded(b).startsWith("http://localhost:8080/?"));
    }

    @Test
    public void windowSettings() {
        // Each flag below maps to one assertion: capture off sets FLAG_SECURE, full screen sets
        // FLAG_FULLSCREEN, non-vertical gives landscape, and the top search bar is hidden.
        AppConfig.replaceflag_IS_ALLOW_CAPTURE = false;
        AppConfig.replaceflag_IS_VERTICAL = false;
        AppConfig.replaceflag_IS_FULL_SCREEN = true;
        AppConfig.replaceflag_IS_SHOW_TOP_SEARCHBAR = false;
        WebBrowserActivity a = start(null);
        int flags = a.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(0xFF303F9F, a.getWindow().getStatusBarColor());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        assertEquals(View.GONE, a.findViewById(R.id.topSearchBar).getVisibility());
        // Hiding the top search bar leaves the bottom navigation bar visible.
        assertEquals(View.VISIBLE, a.findViewById(R.id.bottomNavigateBar).getVisibility());
    }
}
