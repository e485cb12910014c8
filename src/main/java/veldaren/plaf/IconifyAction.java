/*
 * Title-bar action named from UIManager key "MetalTitlePane.iconifyTitle" in the root pane's
 * locale; when invoked it calls BladeTitleBar.minimizeWindowFor.
 */
package veldaren.plaf;

import java.awt.event.ActionEvent;

import javax.swing.UIManager;

class IconifyAction extends trader.action.IconAction {
    final BladeTitleBar titlePane;

    public IconifyAction(BladeTitleBar titlePane) {
        super(UIManager.getString("MetalTitlePane.iconifyTitle", BladeTitleBar.getRootPaneOf(titlePane).getLocale()), BladeTitleBar.sharedMinIcon());
        this.titlePane = titlePane;
    }

    public void actionPerformed(ActionEvent e) {
        BladeTitleBar.minimizeWindowFor(this.titlePane);
    }
}
