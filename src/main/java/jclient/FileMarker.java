package jclient;

import java.io.File;
import java.io.IOException;

/**
 * Marks files that are to go when the program ends, so a file that cannot be deleted now does not
 * stay behind.
 */
public class FileMarker
{
  private boolean enabled;

  public void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
  }

  /** Marks the file at the path for deletion at exit; does nothing while not enabled. */
  public void mark(String path) throws IOException
  {
    if (this.enabled)
    {
      new File(path).getCanonicalFile().deleteOnExit();
    }
  }
}
