package belvalio;

import jxmlable.DontObfuscate;

/**
 * What the program shows the user after an upgrade: release notes, upgrade tips and the upgrade
 * dialog.
 */
public class UpgradeHistory implements DontObfuscate
{
  private boolean m_showReleaseNotes = true;
  private boolean m_showUpgradeTips = true;
  private boolean m_showUpgradeDialog = true;

  public void setShowReleaseNotes(boolean show) { m_showReleaseNotes = show; }

  public void setShowUpgradeTips(boolean show) { m_showUpgradeTips = show; }

  public void setShowUpgradeDialog(boolean show) { m_showUpgradeDialog = show; }

  private boolean m_acknowledged;

  /** Whether the user has seen the notice of what the upgrade changed (time and sales shows it until then). */
  public boolean isAcknowledged() { return m_acknowledged; }

  public void setAcknowledged(boolean acknowledged) { m_acknowledged = acknowledged; }
}
