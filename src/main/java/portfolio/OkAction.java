/*
 * OK button action for the order dialog: the result is 5 when the transmit box is ticked and 0
 * otherwise. If both the remember box and the default box are ticked, the stored preference is
 * reset to 0 and deactivated before the dialog closes.
 */
package portfolio;

import java.awt.event.ActionEvent;

import trader.action.TagAction;
import trader.common.tag.Tag;

class OkAction extends TagAction {
    final OrderDialog dialog;

    OkAction( OrderDialog orderdialog, Tag tag ) {
        super( tag );
        dialog = orderdialog;
    }

    @Override
    public void perform( ActionEvent actionevent ) {
        OrderDialog.setResult( dialog, OrderDialog.getTransmitBox( dialog ).isSelected() ? 5 : 0 );
        if( OrderDialog.getRememberBox( dialog ).isSelected() && OrderDialog.getDefaultBox( dialog ).isSelected() ) {
            OrderDialog.getPreference( dialog ).setValue( 0 );
            OrderDialog.getPreference( dialog ).setActive( false );
        }
        dialog.dispose();
    }
}
