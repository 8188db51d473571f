package webshell.app.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import ixvemex.edebecdhegm.ddcbfhhfeen.facgcaidefj.activity.CameraActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DownloadUploadTest extends AppTestBase {
    private WebBrowserActivity started() {
        AppConfig.replaceflag_IS_SHOW_WELCOME = false;
        return start(null);
    }

    @Test
    public void pageDownloadRefusedWhenNotAllowed() {
        WebBrowserActivity a = started();
        AppConfig.replaceflag_IS_ALLOW_DOWNLOAD = false;
        assertTrue(!a.isDownloadUrl(a, "http://localhost:1/f.apk"));
        assertEquals(a.getString(R.string.acfcccfhehc), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadConfirmOkOpensThePanelWhosePauseAndCancelWork() {
        WebBrowserActivity a = started();
        NetworkCheckTask task = new NetworkCheckTask(a, a, "http://localhost:8080/files/app.apk");
        CustomAlertDialog dialog = new CustomAlertDialog(a).setPositiveButton("OK", new DownloadDialogClickListener(task));
        dialog.show();
        dialog.positiveButton.performClick();
        assertEquals(View.VISIBLE, a.downloadPanel.getVisibility());
        a.singleDownloadPauseBtn.performClick();
        assertTrue(a.singleDownloadAddBtn.isEnabled());
        a.findViewById(R.id.mSingleDownloadCancelBtn).performClick();
        assertEquals(View.GONE, a.downloadPanel.getVisibility());
    }

    @Test
    public void uploadChoicesReachThePageCallback() {
        WebBrowserActivity a = started();
        Uri[][] got = new Uri[1][];
        boolean[] called = new boolean[1];
        a.filePathCallback = value -> { got[0] = value; called[0] = true; };
        a.openImageChooserActivity();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        assertEquals(WebBrowserActivity.FILE_CHOOSER_REQUEST_CODE, shadowOf(a).getNextStartedActivityForResult().requestCode);
        Uri file = Uri.parse("content://files/1");
        a.onActivityResult(10000, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, got[0]);
        called[0] = false;
        a.filePathCallback = value -> { got[0] = value; called[0] = true; };
        a.openImageChooserActivity();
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
        assertEquals(11, shadowOf(a).getNextStartedActivityForResult().requestCode);
        a.onActivityResult(11, Activity.RESULT_OK, null);
        assertEquals("content", got[0][0].getScheme());
        assertEquals("webshell.app.main", got[0][0].getAuthority());
    }

    @Test
    public void qrIconWithoutCameraToastsWithCameraScansIntoTheWebView() throws Exception {
        WebBrowserActivity a = started();
        a.findViewById(R.id.QR_code_icon).performClick();
        assertEquals(a.getString(R.string.efgiefeeecd), ShadowToast.getTextOfLatestToast());
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        a.findViewById(R.id.QR_code_icon).performClick();
        assertEquals(CameraActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        BitMatrix m = new QRCodeWriter().encode("http://localhost:8080/qr", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) picture.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        shadowOf(camera).receiveResult(shadowOf(camera).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", picture));
        idle(10);
        assertEquals("http://localhost:8080/qr", loaded(a));

        CameraActivity blank = Robolectric.buildActivity(CameraActivity.class).setup().get();
        shadowOf(blank).receiveResult(shadowOf(blank).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)));
        assertEquals(a.getString(R.string.no_code), ShadowToast.getTextOfLatestToast());
    }
}
