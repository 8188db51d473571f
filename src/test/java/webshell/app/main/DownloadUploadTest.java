/*
 * Exercises the download and upload paths of WebBrowserActivity. These are the web view's download
 * listener, NetworkCheckTask's permission, network and confirm dialogs, the download panel driven
 * by the progress listener, the file chooser with its gallery and camera choices, and QR scanning
 * into the web view. storageAndNetwork sets up external storage and the active network before a
 * task runs, and started() returns the activity with its welcome screen off. Results are read from
 * the latest dialog, toast and started intent that the shadows record.
 */
package webshell.app.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.webkit.DownloadListener;

import androidx.appcompat.app.AlertDialog;

import app.client.core.utils.AppHelper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import ixvemex.edebecdhegm.ddcbfhhfeen.facgcaidefj.activity.CameraActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class DownloadUploadTest extends AppTestBase {
    /**
     * The welcome screen is turned off so the web view and download panel are active as soon as
     * start returns.
     */
    private WebBrowserActivity started() {
        AppConfig.replaceflag_IS_SHOW_WELCOME = false;
        return start(null);
    }

    /** Storage as a device has it, and the active network of the given type (-1: none). */
    private static void storageAndNetwork(int type) {
        // Registering an external directory makes external storage present for the download
        // checks.
        ShadowEnvironment.addExternalDir("sdcard");
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A negative type clears the active network, so connectivity checks find none. Any other
        // value becomes a connected network of that type.
        shadowOf(manager).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void pageDownloadRefusedWhenNotAllowedElseGoesOn() {
        WebBrowserActivity a = started();
        // This is the download listener the activity installed on its web view.
        DownloadListener page = shadowOf((android.webkit.WebView) a.mainWebView.getView()).getDownloadListener();
        // An empty URL produces no toast at all.
        page.onDownloadStart("", "", "", "", 0);
        assertNull(ShadowToast.getLatestToast());
        // With downloads forbidden, an apk URL only shows the refusal toast.
        AppConfig.replaceflag_IS_ALLOW_DOWNLOAD = false;
        page.onDownloadStart("http://localhost:1/f.apk", "", "", "", 0);
        assertEquals(a.getString(R.string.acfcccfhehc), ShadowToast.getTextOfLatestToast());
        AppConfig.replaceflag_IS_ALLOW_DOWNLOAD = true;
        // With downloads allowed, isDownloadUrl treats the apk URL as a download, returns true and
        // shows a different toast.
        assertTrue(a.isDownloadUrl(a, "http://localhost:1/f.apk"));
        assertEquals(a.getString(R.string.eibfbedfeht), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storagePermissionIsAskedFirstAndItsButtonsWork() {
        WebBrowserActivity a = started();
        storageAndNetwork(ConnectivityManager.TYPE_WIFI);
        // Setting app op 92 to MODE_ERRORED for this app makes the task show its permission dialog
        // before anything else.
        shadowOf(a.getSystemService(AppOpsManager.class)).setMode(92, a.getApplicationInfo().uid, a.getPackageName(), AppOpsManager.MODE_ERRORED);
        NetworkCheckTask task = new NetworkCheckTask(a, a, "http://localhost:8080/files/app.apk");
        task.run();
        AlertDialog asked = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button dismisses the dialog without starting any activity.
        asked.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(10);
        assertFalse(asked.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        // Running the task again brings the dialog back. Its positive button dismisses it and
        // starts an activity.
        task.run();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(10);
        assertFalse(again.isShowing());
        assertNotNull(shadowOf(a).getNextStartedActivity());
        // Below SDK 30 the dialog's button asks for the storage permissions instead.
        new PermissionDialogListener(a).onClick(again, AlertDialog.BUTTON_POSITIVE);
        // The request the listener made is recorded under request code 1.
        assertEquals(1, shadowOf(a).getLastRequestedPermission().requestCode);
    }

    @Test
    public void wifiConfirmNamesTheFileCancelsOrOpensThePanelWhosePauseAndCancelWork() {
        WebBrowserActivity a = started();
        storageAndNetwork(ConnectivityManager.TYPE_WIFI);
        // A stored disposition for this URL makes the confirm name the file kept.apk instead of a
        // name taken from the path.
        AppHelper.putEndLocalName("http://localhost:8080/get?id=1", "[attachment; filename=\"kept.apk\"]");
        new NetworkCheckTask(a, a, "http://localhost:8080/get?id=1").run();
        CustomAlertDialog kept = (CustomAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(kept.messageView.getText().toString().contains("kept.apk"));
        // Cancelling the confirm leaves the download panel hidden.
        kept.negativeButton.performClick();
        assertFalse(kept.isShowing());
        assertEquals(View.GONE, a.downloadPanel.getVisibility());

        // With no stored disposition, the name comes from the last path segment, app.apk.
        new NetworkCheckTask(a, a, "http://localhost:8080/files/app.apk").run();
        CustomAlertDialog dialog = (CustomAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.messageView.getText().toString().contains("app.apk"));
        // Confirming shows the panel, and the add button stays disabled while the download runs.
        dialog.positiveButton.performClick();
        assertEquals(View.VISIBLE, a.downloadPanel.getVisibility());
        assertFalse(a.singleDownloadAddBtn.isEnabled());
        // Pausing enables the add button again.
        a.singleDownloadPauseBtn.performClick();
        assertTrue(a.singleDownloadAddBtn.isEnabled());
        // Cancelling hides the panel.
        a.findViewById(R.id.mSingleDownloadCancelBtn).performClick();
        assertEquals(View.GONE, a.downloadPanel.getVisibility());
    }

    @Test
    public void dataWithoutWifiOffersNetworkSettingsAndNoNetworkShowsNothing() {
        WebBrowserActivity a = started();
        // On mobile data the task asks first, with its own message.
        storageAndNetwork(ConnectivityManager.TYPE_MOBILE);
        new NetworkCheckTask(a, a, "http://localhost:8080/files/app.apk").run();
        CustomAlertDialog dialog = (CustomAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.fabjebgbeac), dialog.messageView.getText().toString());
        // The positive button opens the wireless settings screen.
        dialog.positiveButton.performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());

        // With no network, the task shows no new dialog, so the latest dialog is still the
        // previous one.
        storageAndNetwork(-1);
        new NetworkCheckTask(a, a, "http://localhost:8080/files/app.apk").run();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void progressFillsTheInfoAndCompletionHidesThePanelAndHandsTheFileToAnInstall() {
        WebBrowserActivity a = started();
        // The panel is made visible by hand so the test can see completion hide it.
        a.downloadPanel.setVisibility(View.VISIBLE);
        String path = new File(a.getFilesDir(), "app.apk").getPath();
        // The task is never started. The listener uses only its URL and path.
        BaseDownloadTask task = FileDownloader.getImpl().create("http://localhost:8080/files/app.apk").setPath(path);
        DownloadSampleListener listener = new DownloadSampleListener(new StartDownloadClickListener(a, task.getUrl()));
        // 512 of 1024 bytes shows as 50%, and the info text starts with the file name followed by
        // a newline.
        listener.progress(task, 512, 1024);
        assertTrue(a.singleDownloadInfo.getText().toString().startsWith("app.apk\n"));
        assertTrue(a.singleDownloadInfo.getText().toString().contains("50%"));
        // Completion hides the panel and shows a toast formatted with the saved path.
        listener.completed(task);
        idle(10);
        assertEquals(View.GONE, a.downloadPanel.getVisibility());
        assertEquals(String.format(a.getString(R.string.fiefadfeedn), path), ShadowToast.getTextOfLatestToast());
        // The install intent views the file through a content URI whose authority is
        // webshell.app.main.
        Intent install = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("webshell.app.main", install.getData().getAuthority());
        // The MIME type is the standard one for an Android package.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void uploadChoicesReachThePageCallback() {
        WebBrowserActivity a = started();
        // Single-element arrays let the callback lambdas write their results out.
        Uri[][] got = new Uri[1][];
        boolean[] called = new boolean[1];
        a.filePathCallback = value -> { got[0] = value; called[0] = true; };
        // The chooser dialog's third item (index 2) starts an activity for result under
        // FILE_CHOOSER_REQUEST_CODE.
        a.openImageChooserActivity();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        assertEquals(WebBrowserActivity.FILE_CHOOSER_REQUEST_CODE, shadowOf(a).getNextStartedActivityForResult().requestCode);
        Uri file = Uri.parse("content://files/1");
        // The result comes back under code 10000 with one URI as data, and the callback receives
        // it as a one-element array.
        a.onActivityResult(10000, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, got[0]);
        called[0] = false;
        a.filePathCallback = value -> { got[0] = value; called[0] = true; };
        a.openImageChooserActivity();
        // Cancelling the chooser dialog still calls the callback, this time with null.
        ShadowDialog.getLatestDialog().cancel();
        idle(10);
        assertTrue(called[0]);
        assertNull(got[0]);
    }

    @Test
    public void cameraChoiceHandsItsFileProviderAddressToThePage() {
        WebBrowserActivity a = started();
        Uri[][] got = new Uri[1][];
        a.filePathCallback = value -> got[0] = value;
        a.openImageChooserActivity();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // The first item (index 0) starts the camera under request code 11.
        assertEquals(11, shadowOf(a).getNextStartedActivityForResult().requestCode);
        // The camera result carries no data. The page still receives a content URI under the
        // webshell.app.main authority.
        a.onActivityResult(11, Activity.RESULT_OK, null);
        assertEquals("content", got[0][0].getScheme());
        assertEquals("webshell.app.main", got[0][0].getAuthority());
    }

    @Test
    public void qrIconWithoutCameraToastsWithCameraScansIntoTheWebView() throws Exception {
        WebBrowserActivity a = started();
        // With no camera present, the QR icon only shows a toast.
        a.findViewById(R.id.QR_code_icon).performClick();
        assertEquals(a.getString(R.string.efgiefeeecd), ShadowToast.getTextOfLatestToast());
        // Registering one camera lets the icon start CameraActivity.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        a.findViewById(R.id.QR_code_icon).performClick();
        assertEquals(CameraActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Encodes the URL as a 200x200 QR code.
        BitMatrix m = new QRCodeWriter().encode("http://localhost:8080/qr", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // Draws the code into the bitmap, black where a module is set and white elsewhere.
        for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) picture.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        // A fresh CameraActivity receives the picture as the "data" extra of the result for the
        // activity it started. The decoded address then loads in the main activity's web view.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        shadowOf(camera).receiveResult(shadowOf(camera).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", picture));
        idle(10);
        assertEquals("http://localhost:8080/qr", loaded(a));

        // A blank 50x50 bitmap holds no code.
        CameraActivity blank = Robolectric.buildActivity(CameraActivity.class).setup().get();
        shadowOf(blank).receiveResult(shadowOf(blank).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)));
        // The decode failure shows the no_code toast.
        assertEquals(a.getString(R.string.no_code), ShadowToast.getTextOfLatestToast());
    }
}
