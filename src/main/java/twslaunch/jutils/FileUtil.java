package twslaunch.jutils;

import java.io.File;

/**
 * File checks.
 */
public class FileUtil
{
  /** Whether a file is at the path (null: no). */
  public static boolean exists(String path)
  {
    return path != null && new File(path).isFile();
  }
}
