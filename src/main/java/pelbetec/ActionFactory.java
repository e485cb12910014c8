package pelbetec;

import java.util.function.Supplier;

import javax.swing.JMenuItem;

import trader.action.HotkeyMenuAction;
import trader.common.tag.Tag;

/**
 * Makes the menu items of a hotkey action: each item runs a new action of the kind, which it
 * registers with the window's hotkey manager.
 */
public class ActionFactory
{
  private final Supplier<? extends HotkeyAction> m_creator;

  public ActionFactory(Supplier<? extends HotkeyAction> creator)
  {
    m_creator = creator;
  }

  /** An item labelled with the action's tag. */
  public JMenuItem createItem(HotkeyMgr mgr)
  {
    HotkeyAction action = m_creator.get();
    return new HotkeyMenuAction(mgr, action, action.getLabelTag()).createMenuItem();
  }

  /** An item labelled with the tag. */
  public JMenuItem createItem(HotkeyMgr mgr, Tag tag)
  {
    return new HotkeyMenuAction(mgr, m_creator.get(), tag).createMenuItem();
  }

  public JMenuItem createMenuItem(HotkeyMgr mgr)
  {
    return createItem(mgr);
  }
}
