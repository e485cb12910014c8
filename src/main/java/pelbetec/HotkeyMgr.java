package pelbetec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The hotkeys of one configuration: the registered actions and the triggers (key strokes or mouse
 * gestures) bound to them.
 */
public class HotkeyMgr
{
  private final List<HotkeyAction> m_actions = new ArrayList<HotkeyAction>();
  private final Map<Object, HotkeyAction> m_bindings = new HashMap<Object, HotkeyAction>();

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

  /** Binds the trigger to the action, replacing its earlier binding. */
  public synchronized void bind(Object trigger, HotkeyAction action)
  {
    m_bindings.put(trigger, action);
  }

  /** The action bound to the trigger, or null. */
  public synchronized HotkeyAction findAction(Object trigger)
  {
    return m_bindings.get(trigger);
  }

  /** A trigger bound to an action of the same name, or null. */
  public synchronized Object getTrigger(HotkeyAction action)
  {
    for (Map.Entry<Object, HotkeyAction> e : m_bindings.entrySet())
    {
      if (e.getValue().getName() != null && e.getValue().getName().equals(action.getName()))
        return e.getKey();
    }
    return null;
  }

  /** The registered actions, in order. */
  public synchronized List<HotkeyAction> getActions()
  {
    return new ArrayList<HotkeyAction>(m_actions);
  }
}
