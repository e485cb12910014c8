/*
 * Puts focus and mouse listeners on tracked components. Gaining focus makes the provider of the
 * hotkey handler the session's current selection provider. A mouse press does the same and also
 * publishes the first selected contract to the group manager, when one is set. dispose removes the
 * listeners and clears the session's current provider, but only if that is still this tracker's
 * provider.
 */
package pelbetec.selection;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import feature.group.GroupManager;

import jclient.ClientConfig;

import trader.common.hotkey.HotkeyHandler;

/**
 * Makes a window's selection the one that the session's menus and hotkeys act on while the user
 * works in its tracked components; a click there also tells the window's link group.
 */
public class SelectionTracker
{
  private final HotkeyHandler hotkeys;
  private final Context context;
  private final List<JComponent> tracked = new ArrayList<JComponent>();
  private GroupManager groups;
  private final FocusAdapter focus = new FocusAdapter() {
    public void focusGained(FocusEvent e) { activate(); }
  };
  private final MouseAdapter mouse = new MouseAdapter() {
    public void mousePressed(MouseEvent e) { activate(); publish(e.getComponent()); }
  };

  public SelectionTracker(HotkeyHandler hotkeys, Context context)
  {
    this.hotkeys = hotkeys;
    this.context = context;
  }

  public Context getContext() { return context; }

  private SelectionProvider provider()
  {
    // A handler that is not a SelectionSource gives NONE, which has no items, so publish then does
    // nothing.
    return hotkeys instanceof SelectionSource ? ((SelectionSource) hotkeys).getSelectionProvider() : SelectionProvider.NONE;
  }

  public void track(JComponent component)
  {
    tracked.add(component);
    component.addFocusListener(focus);
    component.addMouseListener(mouse);
  }

  public void setGroupManager(GroupManager manager) { groups = manager; }

  private void activate() { ClientConfig.getInstance().selectionTracker().setCurrent(provider()); }

  private void publish(java.awt.Component where)
  {
    SelectionItem[] items = provider().getItems();
    // Nothing is published without a group manager, when nothing is selected, or when the first
    // item has no contract.
    if (groups == null || items.length == 0 || items[0].getRecord() == null)
      return;
    groups.publish(new SelectionEvent(new SelectableItem[] { new SelectableItem(items[0].getRecord(), null, provider(), where) }, this,
        new SelectableItem[0]));
  }

  public void dispose()
  {
    for (JComponent c : tracked) {
      c.removeFocusListener(focus);
      c.removeMouseListener(mouse);
    }
    tracked.clear();
    // Another window's provider that became current since then is left as it is.
    if (ClientConfig.getInstance().selectionTracker().getCurrent() == provider())
      ClientConfig.getInstance().selectionTracker().setCurrent(null);
  }
}
