/*
 * Asks for storage and camera permissions, and lets a long press on the X5 web view save what it
 * shows as a PNG. The context-menu listener draws the view into a bitmap and writes it under
 * FileUtils.createRootPath with a name based on the time. It then hands the file to
 * MediaSaveRunnable on the UI thread.
 */
package app.client.core.utils;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ContextMenu;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.tencent.smtt.sdk.WebView;
import com.webapp.client.web.MediaSaveRunnable;

import java.io.File;
import java.io.FileOutputStream;

public class ShareHelper {
    public static void givePermission(Activity activity) {
        givePermissionSimple(activity, true);
    }

    /** Asks for the storage permissions, and for the camera too when withCamera. */
    public static void givePermissionSimple(Activity activity, boolean withCamera) {
        // Both forms ask for the two storage permissions; the camera is added last only when
        // withCamera is true.
        String[] permissions = withCamera
                ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Asks only when at least one permission is missing, and then asks for the whole list
        // again. Request code 1 is the one the activity's result callback will get.
        if (!PermissionHelper.isHasPermisssions(activity, permissions)) {
            ActivityCompat.requestPermissions(activity, permissions, 1);
        }
    }

    /** A long press on the web view saves what it shows as a picture and names the file in a dialog. */
    public static void saveBitmap(final Activity activity, final WebView webView) {
        webView.getView().setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo info) {
                View content = webView.getView();
                // Math.max keeps the bitmap at least 1 by 1, because createBitmap throws on a zero
                // size, which is what an unlaid-out view reports.
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, content.getWidth()), Math.max(1, content.getHeight()), Bitmap.Config.ARGB_8888);
                content.draw(new Canvas(bitmap));
                // The current time in milliseconds makes each save a new file instead of
                // overwriting the last one.
                File file = new File(FileUtils.createRootPath(activity), System.currentTimeMillis() + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (Exception e) {
                    LogUtils.errorLog("ShareHelper", e);
                    return;
                }
                // runOnUiThread runs the task at once when it is already on the UI thread.
                activity.runOnUiThread(new MediaSaveRunnable(activity, file));
            }
        });
    }
}
