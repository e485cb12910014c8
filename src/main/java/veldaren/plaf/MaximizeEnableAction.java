package veldaren.plaf;

import java.awt.event.ActionEvent;

import javax.swing.UIManager;

import trader.action.AppAction;

/**
 * The restore action of a maximized frame. The title bar enables it while the frame is maximized and
 * shows its name as the maximize button's tooltip then.
 */
@SuppressWarnings("serial")
class MaximizeEnableAction extends trader.action.IconAction implements AppAction {
    final BladeTitleBar titlePane;

    MaximizeEnableAction(BladeTitleBar titlePane) {
        super(UIManager.getString("MetalTitlePane.restoreTitle", BladeTitleBar.getRootPaneOf(titlePane).getLocale()), null);
        this.titlePane = titlePane;
    }

    public String getTooltip() {
        return (String) getValue(NAME);
    }

    public void actionPerformed(ActionEvent e) {
        BladeTitleBar.restoreWindowFor(this.titlePane);
    }
}
