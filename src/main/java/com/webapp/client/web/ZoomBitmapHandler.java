/*
 * Decodes a response body into a Bitmap scaled down toward the size an ImageView had when the
 * handler was built. When both dimensions are known, the body is buffered into bytes and decoded
 * twice: once for bounds only, then with a sample size. If either dimension is zero, the stream is
 * decoded at full size.
 */
package com.webapp.client.web;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;

public abstract class ZoomBitmapHandler extends ResponseHandler<Bitmap> {
    
    public ZoomBitmapHandler(final ImageView view) {
        // The size is read at construction, so a view not yet laid out reports zero and scaling is
        // skipped.
        targetWidth = view.getWidth();
        targetHeight = view.getHeight();
    }
    
    @Override
    public Bitmap onParseResponse(final WebResponse response) {
        if (0 != targetWidth && 0 != targetHeight) return getZoomBitmap(response.inputStream);
        else return BitmapFactory.decodeStream(response.inputStream);
    }
    
    private Bitmap getZoomBitmap(final InputStream inputStream) {
        byte[] data = null;
        try {
            // Buffering is needed because the data is decoded twice; a read failure returns null.
            data = input2byte(inputStream);
        } catch (final Exception e) {
            e.printStackTrace();
            return null;
        }
        
        // First pass only reads the bounds to pick a sample size for the target view size
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        final int outWidth = options.outWidth;
        final int outHeight = options.outHeight;
        options.inSampleSize = 1;
        // Worked example: a 1000x600 image for a 300x300 view gives scales 3 and 2, so
        // inSampleSize is 3. A 500x250 image gives 1 and 0 and stays at 1. The decoder may round
        // the sample size down to a power of two.
        final int scaleWidth = (int) Math.floor((float) outWidth / targetWidth);
        final int scaleHeight = (int) Math.floor((float) outHeight / targetHeight);
        if (scaleWidth > 1 || scaleHeight > 1) {
            options.inSampleSize = Math.max(scaleWidth, scaleHeight);
        }
        // Cleared before the second pass so that pixels are actually decoded, not just bounds.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
    
    private int targetWidth;
    
    private int targetHeight;
}
