package veldaren.plaf;

import java.awt.event.ActionEvent;

import trader.common.tag.HeaderTags;

/**
 * Action of the group button: makes the window's link group the active group.
 */
@SuppressWarnings("serial")
class GroupAction extends trader.action.IconAction {
    final BladeTitleBar titlePane;

    GroupAction(BladeTitleBar titlePane) {
        super(HeaderTags.WINDOW_GROUP.getText(), null);
        this.titlePane = titlePane;
    }

    public void actionPerformed(ActionEvent e) {
        BladeTitleBar.openGroupFor(this.titlePane);
    }
}
