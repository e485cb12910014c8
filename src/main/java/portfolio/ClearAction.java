/*
 * Clear button action for the divest dialog: when the remember box is ticked, it resets the stored
 * preference to 0 and deactivates it, then records result code 0 and closes the dialog.
 */
package portfolio;

import java.awt.event.ActionEvent;

import trader.action.TagAction;
import trader.common.tag.Tag;

class ClearAction extends TagAction {
    final DivestDialog dialog;

    ClearAction( DivestDialog divestdialog, Tag tag ) {
        super( tag );
        dialog = divestdialog;
    }

    @Override
    public void perform( ActionEvent actionevent ) {
        if( DivestDialog.getRememberBox( dialog ).isSelected() ) {
            DivestDialog.getPreference( dialog ).setValue( 0 );
            DivestDialog.getPreference( dialog ).setActive( false );
        }
        DivestDialog.setResult( dialog, 0 );
        dialog.dispose();
    }
}
