/*
 * Keeps the divest dialog's OK button disabled while the remember box is ticked and enabled while
 * it is clear, checking again on each action event.
 */
package portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleButtonListener implements ActionListener {
    final DivestDialog dialog;

    ToggleButtonListener( DivestDialog divestdialog ) {
        dialog = divestdialog;
    }

    public void actionPerformed( ActionEvent actionevent ) {
        DivestDialog.getOkButton( dialog ).setEnabled( !DivestDialog.getRememberBox( dialog ).isSelected() );
    }
}
