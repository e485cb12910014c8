/*
 * A CloseAction built with HeaderTags.EMPTY whose actionPerformed does nothing when it is
 * triggered.
 */
package veldaren.plaf;

import java.awt.event.ActionEvent;

import trader.action.CloseAction;
import trader.common.tag.HeaderTags;

class NoOpAction extends CloseAction {

    public NoOpAction() {
        super(HeaderTags.EMPTY.get());
    }

    @Override
    public void actionPerformed(ActionEvent e) {
    }
}
