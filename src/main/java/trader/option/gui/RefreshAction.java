/*
 * Tag-bound action that, when performed, asks the controller of the tab's trader to refresh. The
 * tab is given at construction.
 */
package trader.option.gui;

import java.awt.event.ActionEvent;

import trader.action.TagAction;
import trader.common.tag.Tag;

class RefreshAction extends TagAction
{
    RefreshAction(OptionTradingTab model, Tag tag) {
        super(tag);
        this.tab = model;
    }
    
    
    final OptionTradingTab tab;
    
    @Override
    public final void perform(ActionEvent event)
    {
        tab.getTrader().getController().refresh();
    }
}
