package com.webapp.client.web;

import android.app.AlertDialog;
import android.content.Context;

/** Shows the exit dialog; its button leaves when needExit, else only closes it. */
public class ExitPromptHost {
    public boolean needExit;

    public ExitPromptHost(boolean needExit) {
        this.needExit = needExit;
    }

    public AlertDialog show(Context context, String message) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new ExitDialogClickListener(this))
                .show();
    }
}
