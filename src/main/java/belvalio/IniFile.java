package belvalio;

import java.io.File;

import twslaunch.belvalio.IniSettings;

/**
 * An ini file read into memory (the program's ini settings under their short names).
 */
public class IniFile extends IniSettings
{
  /** The ini file of the settings folder. */
  public static File a() { return defaultFile(); }

  /** Reads the file; a missing file leaves it empty. */
  public void b(File file) { load(file); }
}
