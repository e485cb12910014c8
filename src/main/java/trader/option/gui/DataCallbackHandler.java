package trader.option.gui;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.Icon;

import jclient.ApplicationMode;

import trader.action.ActionCallback;
import trader.common.tag.Tag;

/**
 * The tab's action for a task: after the task the controller updates the trader's actions.
 */
class DataCallbackHandler extends ActionCallback
{
    DataCallbackHandler(OptionTradingTab tab, Runnable task, Action source, Tag tag, Icon icon, ApplicationMode mode)
    {
        super(task, source, tag, icon, mode);
        this.tab = tab;
    }

    final OptionTradingTab tab;

    public void actionPerformed(ActionEvent e)
    {
        super.actionPerformed(e);
        tab.getTrader().getController().update();
    }
}
