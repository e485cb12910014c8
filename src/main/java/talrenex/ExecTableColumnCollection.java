package talrenex;

import belvalio.IExportSettings;

/**
 * The columns of the trades export of the export settings (a table of the trades window).
 */
public class ExecTableColumnCollection
{
  private final IExportSettings m_settings;

  public ExecTableColumnCollection(IExportSettings settings)
  {
    m_settings = settings;
  }

  public IExportSettings getSettings() { return m_settings; }

  public ExecTableColumnCollection$WinType getWinType() { return ExecTableColumnCollection$WinType.TRADES; }
}
