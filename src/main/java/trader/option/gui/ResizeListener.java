package trader.option.gui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JComponent;

/**
 * When the activity view is resized, lets the tab grow the activity pane by the view's shortfall.
 */
class ResizeListener extends ComponentAdapter
{
    ResizeListener(OptionTradingTab tab, JComponent component)
    {
        this.tab = tab;
        this.component = component;
    }

    final OptionTradingTab tab;
    final JComponent component;

    public void componentResized(ComponentEvent event)
    {
        if (component.isShowing())
            tab.adjustBottomHeight();
    }
}
