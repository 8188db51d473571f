/*
 * Shows a dialog that cannot be cancelled, with the tips, this device's id and a field for a code.
 * The OK button checks the code and closes the dialog only on a match; otherwise it shows a toast
 * and the dialog stays open. The expected code is the sign SignUtils makes from the device id and
 * the secret.
 */
package app.client.core.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.webapp.client.web.DeviceIdUtil;
import com.webapp.client.web.SignUtils;

import java.util.HashMap;
import java.util.Map;

import webshell.app.main.R;

/** The machine registration check: the app goes on only with the code signed for this device. */
public class RegisterDialog {
    public static void show(Activity activity, String tips, String secret) {
        // DeviceIdUtil keeps the id it makes, so the id and the code that matches it stay the same
        // from run to run.
        String deviceCode = DeviceIdUtil.getUniqueId(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView info = new TextView(activity);
        info.setText(tips + "\n" + deviceCode);
        // Selectable so the user can copy the id and get a code for it.
        info.setTextIsSelectable(true);
        EditText input = new EditText(activity);
        root.addView(info);
        root.addView(input);
        // The button is given a null listener here and the real one after show, because a listener
        // set through the builder closes the dialog on every click, even for a wrong code.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.hcbjhfedeal)
                .setView(root)
                .setCancelable(false)
                .setPositiveButton(R.string.dfccabdiegg, null)
                .create();
        dialog.show();
        // getButton returns the button only after show, so this has to come after dialog.show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValid(input.getText().toString().trim(), deviceCode, secret)) {
                    dialog.dismiss();
                } else {
                    ToastUtil.showToast(activity, R.string.jabhjjaeeja);
                }
            }
        });
    }

    static boolean isValid(String code, String deviceCode, String secret) {
        // An empty code, or a missing or empty secret, always fails without making a sign.
        if (code.isEmpty() || secret == null || secret.isEmpty()) {
            return false;
        }
        Map<String, String> params = new HashMap<>();
        params.put("device", deviceCode);
        params.put("secret", secret);
        String sign = SignUtils.getEncryptSign(params);
        // Case is ignored, so the code matches whether it is typed in upper or lower case.
        return sign != null && sign.equalsIgnoreCase(code);
    }
}
