package jclient;

import java.awt.Window;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import javax.swing.JFrame;

import jutils.StringUtils;

/**
 * The dialogs that the program opens by name; the part that owns a dialog registers how to make it.
 */
public class Dialogs
{
  private final Map<String, Function<JFrame, Window>> m_factories = new ConcurrentHashMap<String, Function<JFrame, Window>>();
  private final Map<String, Window> m_open = new ConcurrentHashMap<String, Window>();

  public void register(String name, Function<JFrame, Window> factory) { m_factories.put(name, factory); }

  /** Shows the dialog of the name over the parent: the one already open, or a new one; null for an unknown name. */
  public Window show(String name, JFrame parent)
  {
    Window open = m_open.get(name);
    if (open != null && open.isDisplayable()) {
      open.setVisible(true);
      open.toFront();
      return open;
    }
    Function<JFrame, Window> factory = m_factories.get(name);
    if (factory == null) {
      StringUtils.logError("No dialog " + name);
      return null;
    }
    Window dialog = factory.apply(parent);
    m_open.put(name, dialog);
    dialog.setLocationRelativeTo(parent);
    dialog.setVisible(true);
    return dialog;
  }

  /** The dialog of the name while it is open; null otherwise. */
  public Window get(String name)
  {
    Window open = m_open.get(name);
    return open != null && open.isDisplayable() ? open : null;
  }
}
