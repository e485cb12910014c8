/*
 * Close button action for the divest dialog: it sets the dialog's result to code 1, then disposes
 * the dialog.
 */
package portfolio;

import java.awt.event.ActionEvent;

import trader.action.TagAction;
import trader.common.tag.Tag;

class CloseAction extends TagAction {
    final DivestDialog dialog;

    CloseAction( DivestDialog divestdialog, Tag tag ) {
        super( tag );
        dialog = divestdialog;
    }

    @Override
    public void perform( ActionEvent actionevent ) {
        DivestDialog.setResult( dialog, 1 );
        dialog.dispose();
    }
}
