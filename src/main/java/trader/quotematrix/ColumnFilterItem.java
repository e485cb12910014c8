package trader.quotematrix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;

import jclient.ClientConfig;

import trader.common.tag.Tag;
import trader.tab.TabWindow;

/**
 * Switches whether the matrix drops trailing columns that hold only blank rows when its window gets
 * narrower, and fits the window's matrix again.
 */
class ColumnFilterItem extends JCheckBoxMenuItem implements ActionListener
{
  private final JMenu menu;
  private final TabWindow window;

  ColumnFilterItem(JMenu menu, Tag tag, TabWindow window)
  {
    super(tag.getText(), ClientConfig.getInstance().settings().quoteMatrix().removeEmptyColumns());
    this.menu = menu;
    this.window = window;
    addActionListener(this);
  }

  public void actionPerformed(ActionEvent e)
  {
    ClientConfig.getInstance().settings().quoteMatrix().setRemoveEmptyColumns(isSelected());
    for (int i = 0; i < window.getTabCount(); i++)
    {
      if (window.getTab(i) instanceof TabableOwner)
        TabableOwner.panelOf((TabableOwner) window.getTab(i)).relayout();
    }
  }
}
