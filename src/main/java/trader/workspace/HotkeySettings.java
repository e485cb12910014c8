package trader.workspace;

import jxmlable.DontObfuscate;

import pelbetec.HotkeyMgr;

/**
 * The hotkeys of a workspace: whether they are on, and the manager of the main hotkeys (those of
 * the main window).
 */
public class HotkeySettings implements DontObfuscate
{
  private boolean m_enabled = true;
  private transient HotkeyMgr m_hotkeyMgr = new pelbetec.MainWinHotkeyMgr();

  public boolean isEnabled() { return m_enabled; }

  public void setEnabled(boolean enabled) { m_enabled = enabled; }

  public HotkeyMgr getHotkeyMgr() { return m_hotkeyMgr; }
}
