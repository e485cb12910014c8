package twslaunch.jutils;

import jutils.StringUtils;

/**
 * Writes dump lines to the program's log, under a heading.
 */
public class LogWriter
{
  private final String m_prefix;

  public LogWriter(String prefix)
  {
    m_prefix = prefix == null ? "" : prefix;
  }

  public void log(String line) { StringUtils.log(m_prefix + line); }

  /** A writer whose lines go to the output instead of the log. */
  public static LogWriter to(final MessageOutput output)
  {
    return new LogWriter(null) {
      public void log(String line) { output.write(line); }
    };
  }
}
