package pelbetec;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.ClientConfig;

import pelbetec.selection.SelectionAware;
import pelbetec.selection.SelectionContext;
import pelbetec.selection.SelectionUtils;

/**
 * The hotkeys of one configuration: the registered actions and the hotkeys (key strokes or mouse
 * gestures) bound to them. A hotkey event runs the action bound to its trigger for its source.
 */
public class HotkeyMgr
{
  private final List<HotkeyAction> m_actions = new ArrayList<HotkeyAction>();
  private final List<Hotkey> m_hotkeys = new CopyOnWriteArrayList<Hotkey>();

  /** Registers the action; an action of the same name replaces the earlier one. */
  public synchronized void register(HotkeyAction action)
  {
    HotkeyAction old = getAction(action.getName());
    if (old != null)
      m_actions.remove(old);
    m_actions.add(action);
  }

  public synchronized HotkeyAction getAction(String name)
  {
    for (HotkeyAction action : m_actions)
    {
      if (action.getName() != null && action.getName().equals(name))
        return action;
    }
    return null;
  }

  /** Binds the trigger (a KeyStroke or a MouseGesture) to the action, replacing its earlier binding. */
  public synchronized void bind(Object trigger, HotkeyAction action)
  {
    for (Hotkey hotkey : m_hotkeys)
    {
      if (hotkey.matches(trigger))
        m_hotkeys.remove(hotkey);
    }
    m_hotkeys.add(Hotkey.of(trigger, action, false));
  }

  /** The action bound to the trigger, or null. */
  public HotkeyAction findAction(Object trigger)
  {
    for (Hotkey hotkey : m_hotkeys)
    {
      if (hotkey.matches(trigger))
        return hotkey.getAction();
    }
    return null;
  }

  /** The key stroke, else the mouse gesture, bound to an action of the same name; or null. */
  public Object getTrigger(HotkeyAction action)
  {
    for (Hotkey hotkey : m_hotkeys)
    {
      if (hotkey.getAction().getName() != null && hotkey.getAction().getName().equals(action.getName()))
        return hotkey.getTrigger();
    }
    return null;
  }

  /** The registered actions, in order. */
  public synchronized List<HotkeyAction> getActions()
  {
    return new ArrayList<HotkeyAction>(m_actions);
  }

  /** The hotkeys, in order; the settings table edits this list. */
  public List<Hotkey> getHotkeys()
  {
    return m_hotkeys;
  }

  public ClientConfig getClientConfig()
  {
    return ClientConfig.getInstance();
  }

  /**
   * Runs the action bound to the event's trigger for the event's source, when the action is enabled
   * for the source's selection; true when an action was run.
   */
  public boolean handle(HotkeyEvent event)
  {
    HotkeyAction action = findAction(event.getTrigger());
    if (action == null || !isEnabled(action, event.getSource()))
      return false;
    action.run(getClientConfig(), event.getSource());
    return true;
  }

  /** Handles an event that its source has dispatched already, as handle does. */
  public boolean handleDispatched(HotkeyEvent event)
  {
    return handle(event);
  }

  private boolean isEnabled(HotkeyAction action, Component source)
  {
    if (!getClientConfig().isModeAllowed(action.requiredMode()))
      return false;
    if (!(action instanceof SelectionAware))
      return true;
    SelectionContext context = new SelectionContext(SelectionUtils.findProvider(source).getSelection(), action.getHotkeyHandler(source));
    return ((SelectionAware)action).isEnabled(context);
  }

  public HotkeyMgr()
  {
  }

  /** The hotkeys of the configuration of the id, starting with its default hotkeys. */
  public HotkeyMgr(trader.configuration.data.ConfigId id)
  {
    createDefaultHotkeys();
    createDefaultMouseHotkeys();
  }

  /** Binds the default key strokes of the configuration; none here. */
  public void createDefaultHotkeys()
  {
  }

  /** Binds the default mouse gestures of the configuration; none here. */
  public void createDefaultMouseHotkeys()
  {
  }
}
