/*
 * Drives WebBrowserActivity through its browsing features. The tests cover which links stay in the
 * app, the search box and home button, the exit dialog, the welcome agreement and inner page, the
 * welcome image, pull-to-refresh, long-press copy protection, and the search field and back key in
 * full screen. Most tests switch the welcome screen off before start so the web view is in front
 * at once, and they rely on the base class to reset the flags they change.
 */
package webshell.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;

import app.client.core.utils.ConfigCache;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class BrowsingTest extends AppTestBase {
    @Test
    public void linksStayInsideTheInnerDomainOnly() {
        AppConfig.replaceflag_IS_SHOW_WELCOME = false;
        WebBrowserActivity a = start(null);
        CustomWebViewClient client = new CustomWebViewClient(a);
        // With the default inner domain setting, a foreign host is not overridden and loads in the
        // web view.
        assertFalse(client.shouldOverrideUrlLoading(null, "http://other.test/"));
        // Once a comma-separated list of inner domains is set, hosts in the list stay in the web
        // view (false) and every other host is taken over by the client (true).
        AppConfig.replaceflag_innerDomain = "example.test,localhost";
        assertFalse(client.shouldOverrideUrlLoading(null, "http://localhost:8080/a"));
        assertTrue(client.shouldOverrideUrlLoading(null, "http://other.test/"));
        // An intent link opens no named component of any app
        a.startThirdpartyApp("intent:#Intent;component=webshell.app.main/.FileChooserActivity;end");
        // The started intent carries no component, so the component named in the link is not
        // targeted.
        assertNull(shadowOf(a).getNextStartedActivity().getComponent());
    }

    @Test
    public void searchBoxEnterAndHomeButtonLoad() {
        AppConfig.replaceflag_IS_SHOW_WELCOME = false;
        WebBrowserActivity a = start(null);
        a.searchText.setText("http://localhost:8080/typed");
        // The ENTER key-up makes the typed text load as an address.
        a.searchText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("http://localhost:8080/typed", loaded(a));
        a.findViewById(R.id.btnHome1).performClick();
        // The home button loads homeUrl, replacing the typed page.
        assertEquals(a.homeUrl, loaded(a));
    }

    @Test
    public void exitDialogLeavesOrStays() {
        AppConfig.replaceflag_IS_SHOW_WELCOME = false;
        WebBrowserActivity a = start(null);
        a.findViewById(R.id.btnExit1).performClick();
        CustomAlertDialog dialog = (CustomAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.edihaaebeaj), dialog.messageView.getText().toString());
        // The positive button here only dismisses the dialog and keeps the activity. Only the
        // negative button, clicked below, finishes it.
        dialog.positiveButton.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());
        // The back key brings up the exit dialog again.
        a.onBackPressed();
        ((CustomAlertDialog) ShadowDialog.getLatestDialog()).negativeButton.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void welcomeAgreementAndInnerPage() {
        // The welcome screen is left at its default, so the welcome layout with its link and
        // agreement buttons is showing.
        WebBrowserActivity a = start(null);
        // The laws link shows the inner page layout, and its close button sets it to GONE.
        a.findViewById(R.id.linkLaws).performClick();
        assertEquals(View.VISIBLE, a.websiteLayout.getVisibility());
        a.findViewById(R.id.btnCloseWeb).performClick();
        assertEquals(View.GONE, a.websiteLayout.getVisibility());
        // Agreeing hides the welcome layout.
        a.agreeView.performClick();
        assertEquals(View.GONE, a.welcomeLayout.getVisibility());
        assertEquals("", ConfigCache.GetConfig(a, "", null));
        // Disagreeing finishes the activity.
        a.disagreeView.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void welcomeImageTapJumps() {
        WebBrowserActivity a = start(null);
        // Tapping the welcome image loads the home address, which carries a query after "?".
        a.welcomeImage.performClick();
        assertTrue(loaded(a).startsWith("http://localhost:8080/?"));
    }

    @Test
    public void pullToRefreshLoadsAndCompletes() {
        AppConfig.replaceflag_IS_WEB_DOWNPULL = true;
        WebBrowserActivity a = start(null);
        in.srain.cube.views.ptr.PtrClassicFrameLayout frame = a.findViewById(R.id.fragment_rotate_header_with_text_view_frame);
        // Pulled on the welcome screen, before any page has loaded
        new PullRefreshHandler(a, frame).onRefreshBegin(frame);
        // A pull before any page has loaded still loads homeUrl.
        assertEquals(a.homeUrl, loaded(a));
        a.loadUrl("http://localhost:8080/other");
        // A refresh reloads homeUrl even after another page was loaded, not the current page.
        new PullRefreshHandler(a, frame).onRefreshBegin(frame);
        assertEquals(a.homeUrl, loaded(a));
        // After 1100 ms the frame has stopped refreshing, so completion is signalled within that
        // span.
        idle(1100);
        assertFalse(frame.isRefreshing());
    }

    @Test
    public void copyProtectionConsumesLongPress() throws Exception {
        AppConfig.replaceflag_IS_SHOW_WELCOME = false;
        AppConfig.replaceflag_IS_CAN_COPY = false;
        View view = start(null).mainWebView.getView();
        // WebView.performLongClick goes to the web engine, so the listener is read as View holds it
        java.lang.reflect.Method info = View.class.getDeclaredMethod("getListenerInfo");
        info.setAccessible(true);
        Object listeners = info.invoke(view);
        java.lang.reflect.Field field = listeners.getClass().getDeclaredField("mOnLongClickListener");
        field.setAccessible(true);
        // With copying disallowed, the long-click listener returns true and so consumes the press.
        assertTrue(((View.OnLongClickListener) field.get(listeners)).onLongClick(view));
    }

    @Test
    public void focusShowsAddressAndBackKeyLeavesFullScreen() {
        AppConfig.replaceflag_IS_SHOW_WELCOME = false;
        WebBrowserActivity a = start("http://localhost:8080/shown");
        a.searchText.setText("title");
        // Gaining focus replaces the field's text ("title") with the loaded address.
        a.searchText.getOnFocusChangeListener().onFocusChange(a.searchText, true);
        assertEquals("http://localhost:8080/shown", a.searchText.getText().toString());
        a.showFullScreen(true);
        // The flag is set first so the assertion below shows that the back key itself cleared it.
        WebApplication.isAppForeground = true;
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.VISIBLE, a.findViewById(R.id.bottomNavigateBar).getVisibility());
        // In full screen the back key brings back the bottom bar and sets isAppForeground to
        // false.
        assertFalse(WebApplication.isAppForeground);
    }
}
