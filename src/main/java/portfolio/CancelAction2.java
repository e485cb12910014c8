/*
 * Cancel button action for the order dialog: it records result code 1 on the dialog before
 * disposing it, so the code is set when the dialog closes.
 */
package portfolio;

import java.awt.event.ActionEvent;

import trader.action.TagAction;
import trader.common.tag.Tag;

class CancelAction2 extends TagAction {
    final OrderDialog dialog;

    CancelAction2( OrderDialog orderdialog, Tag tag ) {
        super( tag );
        dialog = orderdialog;
    }

    @Override
    public void perform( ActionEvent actionevent ) {
        OrderDialog.setResult( dialog, 1 );
        dialog.dispose();
    }
}
