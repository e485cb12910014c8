package belvalio;

/**
 * The settings of the trades export: the file, its separator, its columns and its times.
 */
public interface IExportSettings
{
  String getExportFilePath();

  String getAutoExportSeparator();

  ExportType getExportType();

  boolean isExportLocalTimezone();

  int getExportSymbol();
}
