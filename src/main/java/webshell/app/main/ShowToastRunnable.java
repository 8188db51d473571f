/*
 * Runnable that shows a toast from a fixed string resource, reaching the activity through
 * holder.owner.host.
 */
package webshell.app.main;

import app.client.core.utils.ToastUtil;

class ShowToastRunnable implements Runnable {
    final DialogHolder holder;

    ShowToastRunnable(DialogHolder owner) {
        this.holder = owner;
    }

    @Override
    public void run() {
        ToastUtil.showToast(holder.owner.host.hostActivity, R.string.jabhjjaeeja);
    }
}
