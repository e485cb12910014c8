package veldaren;

import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JDialog;

import jutils.StringUtils;

/**
 * A dialog of the program; its window helper registers it while it is open.
 */
public class DialogBase extends JDialog
{
  private final WindowHelper m_windowHelper = new WindowHelper();

  public DialogBase(Frame owner, boolean modal)
  {
    super(owner, modal);
  }

  public DialogBase(Dialog owner, boolean modal)
  {
    super(owner, modal);
  }

  public WindowHelper getWindowHelper()
  {
    return m_windowHelper;
  }

  @Override
  public void dispose()
  {
    StringUtils.release(this);
    super.dispose();
  }

  /** Registers the dialog with the program's open windows until it is disposed. */
  public class WindowHelper
  {
    public void install()
    {
      StringUtils.install(DialogBase.this);
    }
  }
}
