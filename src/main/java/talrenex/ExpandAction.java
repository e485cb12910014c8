/*
 * Tagged action that ignores its event and calls its owner's onExpand whenever it is fired.
 */
package talrenex;

import java.awt.event.ActionEvent;

import trader.action.TaggedAction;
import trader.common.tag.Tag;

class ExpandAction extends TaggedAction {

    final ExpandableView owner;

    ExpandAction(ExpandableView owner, Tag tag) {
        super(tag);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {

        owner.onExpand();
    }
}
