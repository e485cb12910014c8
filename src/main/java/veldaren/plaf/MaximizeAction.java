package veldaren.plaf;

import java.awt.event.ActionEvent;

import javax.swing.UIManager;

/**
 * Action of the maximize button: maximizes the frame, or restores a maximized one.
 */
@SuppressWarnings("serial")
class MaximizeAction extends trader.action.IconAction {
    final BladeTitleBar titlePane;

    MaximizeAction(BladeTitleBar titlePane) {
        super(UIManager.getString("MetalTitlePane.maximizeTitle", BladeTitleBar.getRootPaneOf(titlePane).getLocale()), null);
        this.titlePane = titlePane;
    }

    public void actionPerformed(ActionEvent e) {
        BladeTitleBar.toggleMaximizeFor(this.titlePane);
    }
}
