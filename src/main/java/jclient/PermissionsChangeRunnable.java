/*
 * Applies a permissions update: the permissions processor applies it when one exists, then the
 * action registry is updated and the feature listener told permissions changed, even without a
 * processor.
 */
package jclient;

import jfix.PermissionsUpdate;

class PermissionsChangeRunnable implements Runnable {
    final PermissionsUpdate callback;
    final ClientContext application;

    PermissionsChangeRunnable(final ClientContext application, final PermissionsUpdate callback) {
        this.application = application;
        this.callback = callback;
    }

    public void run() {
        if (this.application.getPermissionsProcessor() != null) {
            this.application.getPermissionsProcessor().apply(this.callback);
        }
        this.application.getActionRegistry().update();
        this.application.getFeatureRegistry().getListener().onPermissionsChanged();
    }
}
