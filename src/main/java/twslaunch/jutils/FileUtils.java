package twslaunch.jutils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import jutils.StringUtils;

/**
 * File helpers of the launcher.
 */
public class FileUtils
{
  public static FileResult newResult()
  {
    return new FileResult();
  }

  /** Copies the source to the path, replacing a file there; the outcome goes to the result. */
  public static void copy(ByteSource source, String path, FileResult result)
  {
    try (InputStream in = source.getStream())
    {
      if (in == null)
        throw new FileNotFoundException("no source for " + path);
      Files.copy(in, new File(path).toPath(), StandardCopyOption.REPLACE_EXISTING);
      result.setSucceeded(true);
    }
    catch (IOException e)
    {
      StringUtils.logException("cannot copy to " + path, e);
      result.setSucceeded(false);
    }
  }

  /** Deletes the file; a missing file is no error. */
  public static boolean delete(String path)
  {
    File file = new File(path);
    boolean deleted = !file.exists() || file.delete();
    if (!deleted)
      StringUtils.warn("cannot delete " + path);
    return deleted;
  }


  /** Whether a file or folder exists at the path; false for null. */
  public static boolean exists(String path)
  {
    return path != null && new java.io.File(path).exists();
  }
}
