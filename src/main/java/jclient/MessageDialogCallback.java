/*
 * Menu callback for a message dialog. On OK it shows a MessageItem built from the message's id,
 * text and details under the stored title, anchored on the dialog's main component and passing
 * true only when the dialog is not detached. On cancel it only logs the message id as a warning.
 */
package jclient;

import java.awt.Component;

import feature.messages.MessageItem;
import feature.selector.menu.MenuCallback;

import ji18n.messages.Message;

import jutils.StringUtils;

class MessageDialogCallback implements MenuCallback {
    final WindowProvider dialog;
    final Message messages;
    final String title;
    final MessageHandler parent;

    MessageDialogCallback(final MessageHandler parent, final WindowProvider dialog, final Message messages, final String title) {
        this.parent = parent;
        this.dialog = dialog;
        this.messages = messages;
        this.title = title;
    }

    public void onOK() {
        final Component component = this.dialog.getMainComponent();
        final MessageItem item = new MessageItem(this.messages.getId(), this.title, this.messages.getText(), this.messages.getDetails());
        final boolean detached = this.dialog.isDetached();
        StringUtils.showMessage(component, item, !detached);
    }

    public void onCancel() {
        StringUtils.logWarning(this.messages.getId());
    }
}
