package trader.workspace;

import belvalio.WindowsSettings;

import jxmlable.DontObfuscate;

/**
 * A named workspace: the windows and their contents, saved with the settings.
 */
public class Workspace implements DontObfuscate
{
  private String m_name;
  private WindowsSettings m_windows;

  public Workspace() {}

  public Workspace(String name, WindowsSettings windows) {
    m_name = name;
    m_windows = windows;
  }

  public String getName() { return m_name; }

  public WindowsSettings getWindowsSettings() { return m_windows; }

  private WorkspaceConfig m_settings = new WorkspaceConfig();

  /** The settings saved with the workspace (hotkeys...). */
  public WorkspaceConfig getSettings() { return m_settings; }

  // whether the workspace shows its charts as a mosaic that edits them itself (set by a mosaic layout)
  private boolean m_mosaicMode;

  public boolean isMosaicMode() { return m_mosaicMode; }
}
