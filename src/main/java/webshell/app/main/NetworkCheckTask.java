/*
 * Asks the user about downloading the file at fileUrl once the host's permission check passes. On
 * Wi-Fi it shows a confirm dialog naming the local file, and its positive button goes to
 * DownloadDialogClickListener. On another connected network it shows a warning whose positive
 * button goes to NetworkSettingsClickListener. With no network, nothing is shown.
 */
package webshell.app.main;

import android.content.Context;

import app.client.core.utils.AppHelper;
import app.client.core.utils.NetworkState;

class NetworkCheckTask implements Runnable {
    final WebBrowserActivity host;
    final Context context;
    final String fileUrl;

    NetworkCheckTask(WebBrowserActivity host, Context context, String fileUrl) {
        this.host = host;
        this.context = context;
        this.fileUrl = fileUrl;
    }

    @Override
    public void run() {
        // Stops silently when the permission is missing, so no dialog appears.
        if (!host.checkPermission()) {
            return;
        }
        // Wi-Fi is checked first, so the mobile-data branch runs only when Wi-Fi is unavailable.
        if (NetworkState.isWifiAvailable(context)) {
            // 网络可用
            String localName = AppHelper.getLocalName(fileUrl);
            CustomAlertDialog confimDialog = new CustomAlertDialog(context, true);
            confimDialog.setTitleEx(host.getString(R.string.djcciaeiejb));
            // Not cancelable, so the user must pick one of the two buttons.
            confimDialog.setCancelable(false);
            confimDialog.setMessageEx(String.format(context.getString(R.string.caeabhaeeai), localName))
                    .setPositiveButton(context.getString(R.string.dfccabdiegg), new DownloadDialogClickListener(this))
                    .setNegativeButton(context.getString(R.string.caehcjdcede), new DismissClickListener(this)).show();
        } else if (NetworkState.isNetworkAvailable(context)) {
            //有数据网络链接，但是没有WIFI
            try {
            CustomAlertDialog noWiFiDialog = new CustomAlertDialog(context, true);
            noWiFiDialog.setCancelable(false);
            noWiFiDialog.setTitleEx(R.string.hcbjhfedeal);
            noWiFiDialog.setMessageEx(R.string.fabjebgbeac)
                    .setPositiveButton(context.getString(
                            R.string.dfccabdiegg),
                            new NetworkSettingsClickListener(this))
                    .setNegativeButton(context.getString(R.string.caehcjdcede), new DismissListener(this)).show();
            } catch(Exception ex)
            {
            	//do nothing
            }
        }
    }
}
