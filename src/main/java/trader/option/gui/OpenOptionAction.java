/*
 * Tag-bound action that, when performed, asks the trader's controller to open the tab this action
 * was created for.
 */
package trader.option.gui;

import java.awt.event.ActionEvent;

import trader.action.TagAction;
import trader.common.tag.Tag;

class OpenOptionAction extends TagAction
{
    OpenOptionAction(OptionTradingTab model, Tag tag) {
        super(tag);
        this.tab = model;
    }
    
    final OptionTradingTab tab;
    
    @Override
    public final void perform(ActionEvent event)
    {
        tab.getTrader().getController().open(tab);
    }
}
