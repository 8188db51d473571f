/*
 * Runs Robolectric checks on small helpers, each starting the browser activity with the welcome
 * screen turned off first. The tests cover the download switch on the update path, folder sizes
 * and size formatting, navigation bar hiding, BaseService log levels, and the download database
 * version.
 */
package app.client.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import android.view.View;

import app.core.lib.download.DownloadDbHelper;

import ixvemex.edebecdhegm.ddcbfhhfeen.geedfcgaeee.BaseService;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewConfiguration;

import webshell.app.main.AppConfig;
import webshell.app.main.AppTestBase;
import webshell.app.main.R;
import webshell.app.main.WebBrowserActivity;

public class HelpersTest extends AppTestBase {
    /**
     * The welcome flag is static, so setting it here carries into later tests unless something
     * resets it.
     */
    private WebBrowserActivity started() {
        AppConfig.replaceflag_IS_SHOW_WELCOME = false;
        return start(null);
    }

    @Test
    public void updateDownloadButtonGoesThroughTheDownloadCheck() {
        WebBrowserActivity a = started();
        // Downloads are turned off after start, so a click on the update's download button must
        // end in the R.string.acfcccfhehc toast.
        AppConfig.replaceflag_IS_ALLOW_DOWNLOAD = false;
        new DownloadClickListener(new UpdateCheckTask(false, a, "http://localhost:1/version.xml"), "http://localhost:1/app.apk").onClick(null, 0);
        assertEquals(a.getString(R.string.acfcccfhehc), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fileSizesAndFolders() throws Exception {
        WebBrowserActivity a = started();
        File dir = new File(a.getCacheDir(), "sizes");
        assertTrue(new File(dir, "inner").mkdirs());
        Files.write(new File(dir, "top").toPath(), new byte[100]);
        Files.write(new File(dir, "inner/deep").toPath(), new byte[300]);
        // 100 bytes at the top plus 300 in the nested folder give 400, so getFolderSize counts
        // subfolders.
        assertEquals(400, FileUtils.getFolderSize(dir.getPath()));
        // 0 formats as an empty string, 512 as "512" and 2048 as "2", which is 2048 divided by
        // 1024 with no unit text.
        assertEquals("", FileUtils.formatFileSize(0));
        assertEquals("512", FileUtils.formatFileSize(512));
        assertEquals("2", FileUtils.formatFileSize(2048));
        assertEquals(a.getCacheDir().getPath(), FileUtils.createRootPath(a));
    }

    @Test
    public void navBarHidesAndServicesLog() {
        WebBrowserActivity a = started();
        // With a permanent menu key the flags stay 0. Without one, hideBottomUIMenu sets exactly
        // immersive sticky plus hide navigation.
        ShadowViewConfiguration.setHasPermanentMenuKey(true);
        NavBarUtils.hideBottomUIMenu(a);
        assertEquals(0, a.getWindow().getDecorView().getSystemUiVisibility());
        ShadowViewConfiguration.setHasPermanentMenuKey(false);
        NavBarUtils.hideBottomUIMenu(a);
        int flags = a.getWindow().getDecorView().getSystemUiVisibility();
        assertEquals(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, flags);
        BaseService service = new BaseService() { };
        service.log("started");
        service.logError("failed", new IllegalStateException());
        String tag = service.getClass().getName();
        // log writes at INFO and logError at ERROR, both under the subclass's class name as tag,
        // in call order.
        assertEquals(Log.INFO, ShadowLog.getLogsForTag(tag).get(0).type);
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag(tag).get(1).type);
    }

    @Test
    public void downloadDatabaseOpensAtItsVersion() {
        WebBrowserActivity a = started();
        // Opening a writable database must report schema version 10.
        assertEquals(10, new DownloadDbHelper(a, "downloads").getWritableDatabase().getVersion());
    }
}
