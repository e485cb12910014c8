/*
 * Reads a file of [section] headers and key=value lines into sections kept in the order first met,
 * writes them back in that order, and answers lookups with a fallback value. load discards what
 * was held before; set and section change only memory until save writes a file. Keys met before
 * any header go to the section named by the empty string, which save writes without a header line.
 */
package twslaunch.belvalio;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import jclient.ClientConfig;

import jutils.StringUtils;

import twslaunch.jutils.IniSection;

/**
 * The program's ini file ("workstation.ini" in the settings folder): [sections] of key=value lines.
 */
public class IniSettings
{
  private final Map<String, IniSection> m_sections = new LinkedHashMap<String, IniSection>();

  /** The ini file of the settings folder. */
  public static File defaultFile() {
    ClientConfig config = ClientConfig.getInstance();
    File dir = config != null ? config.getSettingsDir() : ClientConfig.defaultSettingsDir();
    return new File(dir, "workstation.ini");
  }

  /** Reads the file; a missing file leaves the settings empty. */
  public void load(File file) {
    m_sections.clear();
    if (!file.exists())
      return;
    try (BufferedReader in = new BufferedReader(new FileReader(file))) {
      // Created before the first line is read, so any file that exists yields this headerless
      // section first, even when it holds no keys.
      IniSection section = section("");
      for (String line; (line = in.readLine()) != null;) {
        line = line.trim();
        // Lines without '=' or with nothing before it, and lines starting with ; or #, are
        // dropped; the split is at the first '=', so "a=b=c" stores key a with value "b=c", and a
        // repeated key keeps its last value.
        if (line.startsWith("[") && line.endsWith("]"))
          section = section(line.substring(1, line.length() - 1).trim());
        else if (line.indexOf('=') > 0 && !line.startsWith(";") && !line.startsWith("#"))
          section.put(line.substring(0, line.indexOf('=')).trim(), line.substring(line.indexOf('=') + 1).trim());
      }
    } catch (IOException e) {
      // A read error keeps the lines parsed before it.
      StringUtils.logError("cannot read " + file, e);
    }
  }

  public void save(File file) throws IOException {
    try (PrintWriter out = new PrintWriter(new FileWriter(file))) {
      for (IniSection section : m_sections.values()) {
        if (section.getName().length() > 0)
          out.println("[" + section.getName() + "]");
        for (Iterator<Map.Entry<String, String>> it = section.iterator(); it.hasNext();) {
          Map.Entry<String, String> e = it.next();
          out.println(e.getKey() + "=" + e.getValue());
        }
      }
    }
  }

  /** The section of the name, added when missing. */
  public IniSection section(String name) {
    IniSection section = m_sections.get(name);
    if (section == null) {
      section = new IniSection(name);
      m_sections.put(name, section);
    }
    return section;
  }

  public String getString(String section, String key, String defaultValue) {
    IniSection s = m_sections.get(section);
    String value = s != null ? s.get(key) : null;
    return value != null ? value : defaultValue;
  }

  public int getInt(String section, String key, int defaultValue) {
    try {
      // The default goes in as text, so a missing key parses back to it; a value such as "abc"
      // falls to the catch and also yields the default.
      return Integer.parseInt(getString(section, key, String.valueOf(defaultValue)));
    } catch (NumberFormatException e) {
      return defaultValue;
    }
  }

  public void set(String section, String key, String value) { section(section).put(key, value); }
}
