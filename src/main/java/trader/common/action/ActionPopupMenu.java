package trader.common.action;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import jclient.ClientConfig;

import pelbetec.selection.RatiosListener;
import pelbetec.selection.SelectionAware;
import pelbetec.selection.SelectionModel;
import pelbetec.selection.SelectionProvider;

import trader.action.HotkeyMenuAction;
import trader.common.hotkey.HotkeyHandler;

import twslaunch.trader.common.traverse.Traversal;
import twslaunch.trader.common.traverse.Traversals;

/**
 * A popup menu of hotkey actions that act on a selection: each time it shows, its items are
 * enabled and shown as their actions say for the selection at that moment.
 */
public abstract class ActionPopupMenu extends JPopupMenu
{
  private final SelectionModel m_selection;
  private final PopupMenuListener m_showListener = new PopupMenuListener()
  {
    public void popupMenuWillBecomeVisible(PopupMenuEvent e) { updateForSelection(m_selection.getCurrent()); }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {}

    public void popupMenuCanceled(PopupMenuEvent e) {}
  };

  protected ActionPopupMenu(SelectionModel selection)
  {
    m_selection = selection;
    // the items' actions find the selection through the menu
    putClientProperty(SelectionProvider.class, selection.getSource());
  }

  public ClientConfig getClient() { return ClientConfig.getInstance(); }

  public SelectionModel getSelection() { return m_selection; }

  /** Starts following the selection: the items are updated each time the menu shows. */
  protected void initMenu()
  {
    addPopupMenuListener(m_showListener);
  }

  public void destroy()
  {
    removePopupMenuListener(m_showListener);
  }

  /**
   * Enables and shows each item (in submenus too) as its action says for the selection; the
   * selection's hotkey handler goes with the menu, where the actions look for it.
   */
  protected void updateForSelection(RatiosListener selection)
  {
    HotkeyHandler handler = selection == null ? null : selection.getHandler();
    if (handler != null)
      putClientProperty(HotkeyHandler.class, handler);
    // the first selected contract is the ticker selected last
    pelbetec.selection.SelectionItem[] items = selection == null ? null : selection.getItems();
    if (items != null && items.length > 0 && items[0] != null && items[0].getRecord() != null)
      getClient().getTickerSelection().setSelectedRecord(items[0].getRecord());
    update(getComponents(), selection);
  }

  private static void update(Component[] items, RatiosListener selection)
  {
    for (Component c : items)
    {
      if (c instanceof JMenu)
        update(((JMenu)c).getMenuComponents(), selection);
      else if (c instanceof JMenuItem && selection != null && ((JMenuItem)c).getAction() instanceof HotkeyMenuAction)
      {
        Object action = ((HotkeyMenuAction)((JMenuItem)c).getAction()).getHotkeyAction();
        if (action instanceof SelectionAware)
        {
          c.setVisible(((SelectionAware)action).isVisible(selection));
          c.setEnabled(((SelectionAware)action).isEnabled(selection));
        }
      }
    }
  }

  /** The keyboard walk over the menu's visible, enabled items. */
  public Traversal createTraversal()
  {
    final JPopupMenu menu = this;
    return Traversals.create(new twslaunch.trader.common.traverse.TraversalAdapter()
    {
      public List<Component> getItems()
      {
        List<Component> items = new ArrayList<Component>();
        for (Component c : menu.getComponents())
        {
          if (c instanceof JMenuItem && c.isVisible() && c.isEnabled())
            items.add(c);
        }
        return items;
      }
    }, this);
  }
}
