package belvalio;

import jxmlable.DontObfuscate;

import trader.workspace.Workspace;

/**
 * The part of the settings that holds the current workspace.
 */
public class WorkspaceSettings implements DontObfuscate
{
  private Workspace m_workspace;

  public Workspace getWorkspace() { return m_workspace; }

  public void setWorkspace(Workspace workspace) { m_workspace = workspace; }
}
