package trader.workspace;

import java.util.HashMap;
import java.util.Map;

import javax.swing.KeyStroke;

import jxmlable.DontObfuscate;

import pelbetec.Hotkey;
import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;
import pelbetec.HotkeyStroke;

/**
 * The hotkeys of a workspace: whether they are on, and the manager of the main hotkeys (those of
 * the main window). The hotkeys the user added are saved with the settings and bound again when
 * the manager is made.
 */
public class HotkeySettings implements DontObfuscate
{
  private boolean m_enabled = true;
  // the user's hotkeys: the name of the action of each key stroke (as KeyStroke writes it)
  private HashMap<String, String> m_userKeys = new HashMap<String, String>();
  private transient HotkeyMgr m_hotkeyMgr;

  public boolean isEnabled() { return m_enabled; }

  public void setEnabled(boolean enabled) { m_enabled = enabled; }

  public synchronized HotkeyMgr getHotkeyMgr()
  {
    if (m_hotkeyMgr == null)
    {
      m_hotkeyMgr = new pelbetec.MainWinHotkeyMgr();
      for (Map.Entry<String, String> key : m_userKeys.entrySet())
      {
        HotkeyAction action = m_hotkeyMgr.getAction(key.getValue());
        KeyStroke stroke = KeyStroke.getKeyStroke(key.getKey());
        if (action != null && stroke != null)
          m_hotkeyMgr.getHotkeys().add(new Hotkey(action, new HotkeyStroke(stroke), null, true));
      }
    }
    return m_hotkeyMgr;
  }

  /** Takes the user's hotkeys from the manager, to be saved with the settings. */
  public synchronized void store()
  {
    if (m_hotkeyMgr == null)
      return;
    m_userKeys.clear();
    for (Hotkey hotkey : m_hotkeyMgr.getHotkeys())
    {
      if (hotkey.isCustom() && hotkey.getKeyStroke().getKeyStroke() != null)
        m_userKeys.put(hotkey.getKeyStroke().getKeyStroke().toString(), hotkey.getAction().getName());
    }
  }
}
