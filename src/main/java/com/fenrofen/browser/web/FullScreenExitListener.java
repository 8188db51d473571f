/*
 * Click handler that removes the owner's direction button from the activity's decor view and then
 * asks the activity to switch to the opposite orientation. When no button is present, the click
 * does nothing.
 */
package com.fenrofen.browser.web;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

class FullScreenExitListener implements View.OnClickListener {
    final FullscreenChromeClient owner;

    FullScreenExitListener(FullscreenChromeClient owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.directionButton != null) {
            ((ViewGroup) (((Activity) owner.webViewController.context).getWindow().getDecorView()))
                    .removeView(owner.directionButton);
            // The field is cleared so that a repeated click cannot remove the button again or flip
            // the orientation twice.
            owner.directionButton = null;
            ((Activity) owner.webViewController.context).setRequestedOrientation(
                    ((Activity) owner.webViewController.context).getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                            ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}
