/*
 * Static helpers that choose a cache directory, register a file with the image store, format a
 * byte count and add up a folder's size. createRootPath relies on isSdCardAvailable to choose
 * between external and internal cache, and getFolderSize calls itself for each subdirectory it
 * finds. No state is kept between calls.
 */
package app.client.core.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import webshell.app.main.StringDecoder;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtils {
    /**
     * Returns the external cache path when the storage state matches the expected value decoded in
     * isSdCardAvailable, otherwise the app's internal cache path.
     */
    public static String createRootPath(Context context) {
        if (isSdCardAvailable()) {
            return context.getExternalCacheDir().getPath();
        }
        return context.getCacheDir().getPath();
    }

    /**
     * Inserts the file into the image store and logs any failure, then broadcasts an intent
     * carrying the file URI whether or not the insert succeeded.
     */
    public static void addToMediaStore(Context context, File file) {
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(StringDecoder.decodeBase64(""), uri);
        context.sendBroadcast(intent);
    }

    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat(StringDecoder.decodeBase64(""));
        // A size of zero returns before any formatting takes place.
        if (size == 0) {
            return "";
        }
        // Each branch divides by the largest unit below its upper threshold; for example 1536
        // bytes lands in the second branch and becomes 1536 / 1024 = 1.5 before formatting, and no
        // unit suffix is appended.
        if (size < 1024) {
            return df.format((double) size) + "";
        } else if (size < 1048576) {
            double kbsize = ((double) size) / 1024.0d;
            return df.format(kbsize) + "";
        } else if (size < 1073741824) {
            double mbsize = ((double) size) / 1048576.0d;
            return df.format(mbsize) + "";
        } else {
            double gbsize = ((double) size) / 1.073741824E9d;
            return df.format(gbsize) + "";
        }
    }

    public static boolean isSdCardAvailable() {
        return StringDecoder.decodeBase64("").equals(Environment.getExternalStorageState());
    }

    public static long getFolderSize(String dir) throws Exception {
        File file = new File(dir);
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            // A null listing, as for a missing path or a plain file, throws here and is caught, so
            // the method returns what had been added up so far, which is 0 in that case.
            for (int i = 0; i < fileList.length; i++) {
                size = fileList[i].isDirectory() ? size + getFolderSize(fileList[i].getAbsolutePath()) : size + fileList[i].length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }
}
