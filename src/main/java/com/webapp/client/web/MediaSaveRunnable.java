/*
 * Registers a saved file with the media store, then shows a modal dialog naming that file. The
 * negative and positive button listeners both receive this runnable. Because it shows a dialog, it
 * must run on the main thread.
 */
package com.webapp.client.web;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import webshell.app.main.R;
import app.client.core.utils.FileUtils;

import java.io.File;

public class MediaSaveRunnable implements Runnable {
    public MediaSaveRunnable(final Context context, final File tempFile) {
        this.context = context;
        this.tempFile = tempFile;
    }
    
    @Override
    public void run() {
        // Registration happens before the dialog appears, so it stands whichever button is pressed
        // later.
        FileUtils.addToMediaStore(context, tempFile);
        final AlertDialog alertDialog = new AlertDialog.Builder(context)
            .setTitle(R.string.media_saved_title)
            .setMessage(String.format(context.getString(R.string.media_saved_message), tempFile))
            .setNegativeButton(R.string.media_saved_negative, new CancelClickListener(this))
            .setPositiveButton(R.string.media_saved_positive, new OkClickListener(this))
            .create();
        // Back presses and outside taps cannot close the dialog; only its two buttons dismiss it.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }
    
    private final Context context;
    private final File tempFile;
}
