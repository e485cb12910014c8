package trader.option.gui;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;

import pelbetec.selection.Selection;

import trader.common.buttons.ButtonPanel;
import trader.option.data.OptionTraderConfig;
import trader.option.logic.OptionLogic;

/**
 * The order buttons of the option trader (buy, sell, spread, close, hedge), in the order and choice of
 * the configuration. They share the trade actions, which the controller enables for the selection.
 */
class OptionButtonPanel extends ButtonPanel
{
    OptionButtonPanel(OptionTradingTab tab, OptionTraderConfig config, String[] buttons)
    {
        this.tab = tab;
        this.config = config;
        build(buttons);
    }

    final OptionTradingTab tab;
    final OptionTraderConfig config;

    public void applyConfiguration()
    {
        build(config.getButtonSettings());
    }

    private void build(String[] buttons)
    {
        JComponent panel = getComponent();
        panel.removeAll();
        OptionLogic logic = tab.getTrader().getLogic();
        for (String key : buttons)
        {
            Action action = "BUY".equals(key) ? logic.getBuyAction() : "SELL".equals(key) ? logic.getSellAction()
                    : "SPREAD".equals(key) ? logic.getSpreadAction() : "CLOSE".equals(key) ? logic.getCloseAction()
                    : "HEDGE".equals(key) ? logic.getHedgeAction() : null;
            if (action != null)
                panel.add(new JButton(action));
        }
        panel.revalidate();
        panel.repaint();
    }

    public void selectionChanged(Selection selection)
    {
        tab.getTrader().getController().update();
    }
}
