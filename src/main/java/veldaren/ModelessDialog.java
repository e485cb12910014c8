package veldaren;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JDialog;

import belvalio.WindowConfiguration;

import ji18n.Language;

import jclient.WindowContext;

import jutils.StringUtils;

import twslaunch.veldaren.DialogContext;

/**
 * A dialog that leaves its owner usable. Its bounds and further values are kept under its name with
 * the window settings of its context; restoreSettings and saveSettings move them.
 */
public class ModelessDialog extends JDialog
{
  private final WindowContext m_context;
  private final String m_name;

  public ModelessDialog(WindowContext context, String name, Dialog owner, DialogContext dialogContext)
  {
    super(owner, Language.get(name), false);
    m_context = context;
    m_name = name;
  }

  public ModelessDialog(WindowContext context, String name, Frame owner, DialogContext dialogContext)
  {
    super(owner, Language.get(name), false);
    m_context = context;
    m_name = name;
  }

  /** The size of a dialog without saved bounds. */
  public Dimension getDefaultSize() { return getPreferredSize(); }

  /** The saved settings of this dialog. */
  public WindowConfiguration getSettings() { return m_context.windowsSettings().getWindow(m_name); }

  /** Takes the saved bounds; without them the default size, centred on the owner. */
  protected void restoreSettings()
  {
    WindowConfiguration config = getSettings();
    if (config.getWidth() > 0 && config.getHeight() > 0)
      setBounds(config.getX(), config.getY(), config.getWidth(), config.getHeight());
    else
    {
      setSize(getDefaultSize());
      setLocationRelativeTo(getOwner());
    }
  }

  protected void saveSettings()
  {
    WindowConfiguration config = getSettings();
    config.setX(getX());
    config.setY(getY());
    config.setWidth(getWidth());
    config.setHeight(getHeight());
  }

  @Override
  public void dispose()
  {
    StringUtils.release(this);
    super.dispose();
  }
}
