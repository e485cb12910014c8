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
    // a page action (whose label tag names its page, which several actions share) and an action
    // without a label tag are labelled by their own name
    boolean ownName = action instanceof PageHotkeyAction || action.getLabelTag() == null;
    return new HotkeyMenuAction(mgr, action, ownName ? new Tag(action.getName()) : action.getLabelTag()).createMenuItem();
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
