/*
 * Checks that FileChooserChromeClient routes the page's file request through FileChooserActivity
 * and returns the outcome to the page's callback.
 */
package webshell.app.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FileChooserTest extends AppTestBase {
    @Test
    public void pageChooserResultOrCancelReachesTheCallback() {
        FileChooserActivity a = Robolectric.buildActivity(FileChooserActivity.class).setup().get();
        Uri[][] got = new Uri[1][];
        boolean[] called = new boolean[1];
        FileChooserChromeClient client = new FileChooserChromeClient(a);
        assertTrue(client.onShowFileChooser(null, v -> got[0] = v, null));
        // The chooser is started for result under request code 0.
        assertEquals(0, shadowOf(a).getNextStartedActivityForResult().requestCode);
        Uri file = Uri.parse("content://files/2");
        a.onActivityResult(0, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, got[0]);
        // This call replaces the page callback, so only the second lambda sees the cancel.
        client.onShowFileChooser(null, v -> { got[0] = v; called[0] = true; }, null);
        // A cancelled result still calls the callback, with null instead of an array.
        a.onActivityResult(0, Activity.RESULT_CANCELED, null);
        assertTrue(called[0]);
        assertNull(got[0]);
    }
}
