package twslaunch.jutils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import jclient.ClientConfig;

import jutils.StringUtils;

/**
 * The program's extra log files, in the "logs" folder of the settings folder: one open stream per
 * log type, appending to the type's current file.
 */
public final class LogFiles
{
  private static final LogFiles s_instance = new LogFiles();

  private final Map<String, FileOutputStream> m_streams = new HashMap<String, FileOutputStream>();
  private final Map<String, String> m_fileNames = new HashMap<String, String>();

  public static LogFiles getInstance() { return s_instance; }

  /** The stream of the log type, opened on the file (appending) when it is not open on it yet. */
  public synchronized FileOutputStream getStream(String logType, String fileName) throws IOException
  {
    FileOutputStream stream = m_streams.get(logType);
    if (stream != null && fileName.equals(m_fileNames.get(logType)))
      return stream;
    closeStream(logType);
    File dir = new File(ClientConfig.getInstance().getSettingsDir(), "logs");
    dir.mkdirs();
    stream = new FileOutputStream(new File(dir, fileName), true);
    m_streams.put(logType, stream);
    m_fileNames.put(logType, fileName);
    return stream;
  }

  public synchronized void closeStream(String logType)
  {
    FileOutputStream stream = m_streams.remove(logType);
    m_fileNames.remove(logType);
    if (stream != null) {
      try {
        stream.close();
      } catch (IOException e) {
        StringUtils.log("closing log " + logType + ": " + e);
      }
    }
  }

  public String getLineSeparator() { return System.lineSeparator(); }
}
