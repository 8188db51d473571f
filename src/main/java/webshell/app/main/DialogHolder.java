/*
 * Keeps a reference to its owning NetworkCheckTask.
 */
package webshell.app.main;

class DialogHolder {
    final NetworkCheckTask owner;

    DialogHolder(NetworkCheckTask owner) {
        this.owner = owner;
    }
}
