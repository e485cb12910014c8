package pelbetec;

import java.awt.Window;

import jclient.ClientConfig;

import pelbetec.selection.SelectionSource;

import belvalio.WindowGroup;

/**
 * A window that hotkeys can be scoped to: its id, link group, window and selection source.
 */
abstract class WindowContext
{
  private final String m_id;
  private final WindowGroup m_group;
  private final Window m_window;
  private final SelectionSource m_source;
  private final Object m_owner;

  /**
   * @param owner what the context belongs to; null for none
   */
  WindowContext(String id, WindowGroup group, Window window, SelectionSource source, Object owner)
  {
    m_id = id;
    m_group = group;
    m_window = window;
    m_source = source;
    m_owner = owner;
  }

  public String getId() { return m_id; }

  public WindowGroup getGroup() { return m_group; }

  public Window getWindow() { return m_window; }

  public SelectionSource getSelectionSource() { return m_source; }

  public Object getOwner() { return m_owner; }

  public ClientConfig getConfig() { return ClientConfig.getInstance(); }

  /** Whether hotkeys act in the context. */
  public abstract boolean isEnabled();

  /** Whether the context shows among the hotkey scopes. */
  public abstract boolean isVisible();
}
