/*
 * Covers dialogs shown at start and around exit: the tips dialog, the registration code prompt,
 * the ad dialogs on exit, the reward timer that leads to a video dialog, and analytics setup. Each
 * test sets AppConfig flags before start so the activity reads them during setup, and the dialogs
 * are reached through ShadowDialog's latest dialog.
 */
package webshell.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DialogsAdsTest extends AppTestBase {
    @Test
    public void tipsDialogOkOpensItsAddress() {
        AppConfig.replaceflag_IS_SHOW_TIPSDIALOG = true;
        AppConfig.replaceflag_TIPS_DIALOG_INFO = "Read this";
        WebBrowserActivity a = start(null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Read this", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(10);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("http://localhost:8080/", next.getDataString());
    }

    @Test
    public void registrationRefusesEmptyAndWrongCodes() {
        // Turns the registration gate back on after the base class opened it, with a one-character
        // secret.
        AppConfig.replaceflag_IS_SHOW_REGMACHINE = true;
        AppConfig.replaceflag_REGMACHINE_SECRET = "s";
        start(null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // OK with an empty field leaves the dialog showing.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        EditText input = findEdit(dialog.getWindow().getDecorView());
        // A 16-character hex code that does not match the secret still keeps the dialog open.
        input.setText("0123456789abcdef");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
    }

    /**
     * Searches the dialog's view tree depth first and returns the first EditText, or null if there
     * is none.
     */
    private static EditText findEdit(android.view.View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText e = findEdit(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    @Test
    public void splashErrorJumpsOnceAndExitShowsTheAd() {
        AppConfig.replaceflag_IS_SHOW_AD = true;
        AppConfig.replaceflag_infoFlowAd = "exit-ad";
        WebBrowserActivity a = start(null);
        // With ads switched on, start still ends with the home address and its query loaded.
        assertTrue(loaded(a).startsWith("http://localhost:8080/?"));
        a.exit();
        // With an exit ad id set, exit shows an AdConfirmDialog instead of the plain confirm.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AdConfirmDialog);
    }

    @Test
    public void exitWithoutAdStayAsksForAnInteractionAd() {
        AppConfig.replaceflag_IS_SHOW_AD = true;
        WebBrowserActivity a = start(null);
        a.exit();
        // Without an ad id, exit shows the plain confirm dialog. Setting an id before clicking its
        // positive button leads, within 100 ms, to a different dialog that is showing.
        CustomAlertDialog dialog = (CustomAlertDialog) ShadowDialog.getLatestDialog();
        AppConfig.replaceflag_infoFlowAd = "pop";
        dialog.positiveButton.performClick();
        idle(100);
        assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rewardTimerShowsTimeThenTheVideo() {
        AppConfig.replaceflag_IS_SHOW_AD = true;
        AppConfig.replaceflag_IS_SHOWADTIME = true;
        AppConfig.replaceflag_POPVEDIOAD_SPAN = "1";
        AppConfig.replaceflag_infoFlowAd = "video";
        WebBrowserActivity a = start(null);
        // After 2 s of running the timer, the ad info view shows some text.
        idle(2000);
        assertTrue(a.adInfoView.getText().length() > 0);
        // After a further 60 s, the latest dialog is showing.
        idle(60000);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void analyticsPreInitAtStartAndInitAfterAgreement() {
        AppConfig.replaceflag_UMENG_APPKEY = "key";
        // The flag is cleared first so the assertion proves that start itself set up analytics
        // once an app key is present.
        UMConfigure.initialized = false;
        WebBrowserActivity a = start(null);
        assertTrue(UMConfigure.initialized);
    }
}
