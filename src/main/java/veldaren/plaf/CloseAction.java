/*
 * Title-bar action whose name is read from UIManager key "MetalTitlePane.closeTitle" in the root
 * pane's locale, and which hands each invocation to BladeTitleBar.requestCloseFor.
 */
package veldaren.plaf;

import java.awt.event.ActionEvent;

import javax.swing.UIManager;

class CloseAction extends trader.action.IconAction {
    final BladeTitleBar titlePane;

    public CloseAction(BladeTitleBar titlePane) {
        // The title pane must already sit in a root pane when this action is built, because its
        // locale is read here.
        super(UIManager.getString("MetalTitlePane.closeTitle", BladeTitleBar.getRootPaneOf(titlePane).getLocale()), BladeTitleBar.sharedCloseIcon());
        this.titlePane = titlePane;
    }

    public void actionPerformed(ActionEvent e) {
        BladeTitleBar.requestCloseFor(this.titlePane);
    }
}
