package trader.workspace;

import jclient.ClientConfig;

import jxmlable.DontObfuscate;

import trader.quotedetails.QuoteDetailsConfig;

/**
 * The settings saved with a workspace: its hotkeys; the window configurations come from the
 * program's trader settings.
 */
public class WorkspaceConfig implements DontObfuscate
{
  private HotkeySettings m_hotkeySettings = new HotkeySettings();

  public HotkeySettings getHotkeySettings() { return m_hotkeySettings; }

  /** The one quote details configuration, kept with the trader settings. */
  public QuoteDetailsConfig getQuoteDetailsConfig()
  {
    return ClientConfig.getInstance().getSettings().getTraderSettings().getConfigs().getQuoteDetailsConfig();
  }
}
