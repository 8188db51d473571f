/*
 * Opens the camera app as soon as it is created. On the result it turns the returned thumbnail
 * into pixels and reads a code with ZXing. A text that is found is sent over EventBus with
 * scanResultCode; otherwise a toast says none was found. The activity finishes after any result,
 * cancel included, so it is only ever seen as the camera step.
 */
package ixvemex.edebecdhegm.ddcbfhhfeen.facgcaidefj.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import app.client.core.utils.EventBus;
import app.client.core.utils.EventMessage;
import webshell.app.main.R;
import webshell.app.main.WebApplication;

/** Takes a picture through the camera app, reads the QR code in it and sends its text back to the browser. */
public class CameraActivity extends Activity {
    static final int TAKE_PICTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No output URI is given, so the camera returns only a small thumbnail in the data extra.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel, another request code or missing extras skip straight to finish.
        if (requestCode == TAKE_PICTURE && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            String text = decode((Bitmap) data.getExtras().get("data"));
            if (text != null) {
                EventBus.sendEvent(new EventMessage<>(WebApplication.scanResultCode, text));
            } else {
                Toast.makeText(this, R.string.no_code, Toast.LENGTH_SHORT).show();
            }
        }
        // Finishing on every outcome keeps this empty activity from staying on screen.
        finish();
    }

    static String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        // One ARGB int per pixel, row by row with a stride of width, as RGBLuminanceSource
        // expects.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            // HybridBinarizer turns brightness into black and white. decode throws when it finds
            // no code, and the catch turns that into null.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
