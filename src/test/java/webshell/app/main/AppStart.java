/*
 * Runs the app as a smoke check rather than a set of assertions. It starts the main activity with
 * the optional "url" system property, waits out the welcome countdown, and prints the visible view
 * tree, the last URL loaded into the web view, any showing dialog and the latest toast.
 */
package webshell.app.main;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** README's start command: launches the app through the manifest and prints what the screen shows. */
public class AppStart extends AppTestBase {
    @Test
    public void start() {
        AppConfig.init();
        // When the property is unset, getProperty returns null and start sends a plain MAIN
        // intent.
        WebBrowserActivity activity = start(System.getProperty("url"));
        // This is the same 3100 ms span that StartTest idles for the welcome countdown to end and
        // the home page to load.
        idle(3100);
        System.out.println("Screen of " + activity.getClass().getName() + ":");
        print(activity.getWindow().getDecorView(), "  ");
        System.out.println("Web view loaded: " + loaded(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Prints the tree depth first. An invisible view is skipped with its whole subtree, and each
     * printed line shows the class, the resource entry name when the id is positive, and the text
     * of a TextView.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        // The SDK's WebView is a ViewGroup, but its children are not walked.
        if (view instanceof ViewGroup && !(view instanceof com.tencent.smtt.sdk.WebView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
