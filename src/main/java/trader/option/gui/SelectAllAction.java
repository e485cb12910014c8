/*
 * Runs the bottom panel's select-all with the triggering event. The action is ignored while the
 * panel reports that it is updating, so select-all never runs during an update.
 */
package trader.option.gui;

import java.awt.event.ActionEvent;

import trader.action.TagAction;
import trader.common.ModuleType;
import trader.common.tag.Tag;

class SelectAllAction extends TagAction
{
    SelectAllAction(BottomPanel owner, Tag tag, ModuleType moduleType) {
        super(tag, moduleType);
        this.bottomPanel = owner;
    }
    
    final BottomPanel bottomPanel;
    
    @Override
    public void perform(ActionEvent event)
    {
        if (!BottomPanel.isUpdating(bottomPanel))
            BottomPanel.performSelectAll(bottomPanel, event);
    }
}
