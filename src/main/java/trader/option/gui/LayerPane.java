package trader.option.gui;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;

/**
 * Holds the activity view, filling the pane, with the "active" check box above it at its own
 * place. Without an activity view it is sized for the check box.
 */
class LayerPane extends JLayeredPane
{
    LayerPane(OptionTradingTab tab, JComponent view)
    {
        this.tab = tab;
        this.view = view;
    }

    final OptionTradingTab tab;
    final JComponent view;

    public Dimension getPreferredSize()
    {
        if (view != null)
            return view.getPreferredSize();
        Component box = OptionTradingTab.activeBoxOf(tab);
        return new Dimension(box.getX() + box.getWidth(), box.getY() + box.getHeight());
    }

    public void doLayout()
    {
        if (view != null)
            view.setBounds(0, 0, getWidth(), getHeight());
    }
}
