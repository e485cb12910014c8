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

  public boolean isShowReleaseNotes() { return m_showReleaseNotes; }

  public void setShowReleaseNotes(boolean show) { m_showReleaseNotes = show; }

  public boolean isShowUpgradeTips() { return m_showUpgradeTips; }

  public void setShowUpgradeTips(boolean show) { m_showUpgradeTips = show; }

  public boolean isShowUpgradeDialog() { return m_showUpgradeDialog; }

  public void setShowUpgradeDialog(boolean show) { m_showUpgradeDialog = show; }
}
