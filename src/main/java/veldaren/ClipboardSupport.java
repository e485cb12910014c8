package veldaren;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;

/**
 * The clipboard the program copies to: the system's, or one of its own where there is none.
 */
public class ClipboardSupport
{
  private static Clipboard s_local;

  public static synchronized Clipboard getClipboard()
  {
    if (!GraphicsEnvironment.isHeadless())
    {
      try
      {
        return Toolkit.getDefaultToolkit().getSystemClipboard();
      }
      catch (RuntimeException e)
      {
        // no system clipboard: the local one
      }
    }
    if (s_local == null)
      s_local = new Clipboard("workstation");
    return s_local;
  }
}
