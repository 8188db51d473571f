/*
 * Receives a permission request's outcome and shows the jabhjjaeeja string as a toast only when
 * the outcome is false.
 */
package webshell.app.main;

import app.client.core.utils.Callback;
import app.client.core.utils.ToastUtil;

class PermissionResultCallback implements Callback {
    final WebBrowserActivity host;

    PermissionResultCallback(WebBrowserActivity host) {
        this.host = host;
    }

    @Override
    public void CallBack(Object granted) {
        // The argument must be a Boolean; null or another type throws when it is cast or unboxed.
        if (!(Boolean) granted) {
            ToastUtil.showToast(host, R.string.jabhjjaeeja);
        }
    }
}
