package trader.option.gui;

import java.awt.Dimension;

import javax.swing.JComponent;

import feature.ui.ResizablePane;

import trader.common.tag.Tag;

/**
 * The activity pane of the tab. Height that a drag gives to the pane is taken from the bottom
 * panel, so their total stays the same.
 */
class OptionResizablePane extends ResizablePane
{
    OptionResizablePane(OptionTradingTab tab, Tag tag, boolean resizable, JComponent content)
    {
        super(tag, resizable, content);
        this.tab = tab;
    }

    final OptionTradingTab tab;

    protected void resizeBy(int delta)
    {
        int before = getPreferredSize().height;
        super.resizeBy(delta);
        JComponent bottom = OptionTradingTab.bottomPanelOf(tab).getComponent();
        Dimension pref = bottom.getPreferredSize();
        pref.height -= getPreferredSize().height - before;
        bottom.setPreferredSize(pref);
    }
}
