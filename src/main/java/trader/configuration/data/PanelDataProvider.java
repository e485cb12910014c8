package trader.configuration.data;

import javax.swing.JComponent;

import belvalio.IContentProvider;

import jclient.ApplicationMode;

import trader.action.ActionException;
import trader.common.tag.Tag;

/**
 * Supplies a kind of panel that other windows embed: it makes the panel for a window's content,
 * activates and stores it, and releases it when the window lets go. The mode is the application
 * mode the panel needs.
 */
public abstract class PanelDataProvider
{
  private final Tag tag;
  private final ApplicationMode mode;

  protected PanelDataProvider(Tag tag, ApplicationMode mode)
  {
    this.tag = tag;
    this.mode = mode;
  }

  public Tag getTag() { return tag; }

  public ApplicationMode getMode() { return mode; }

  public abstract JComponent createComponent(IContentProvider content);

  public abstract void activateComponent(JComponent panel);

  public abstract void storeComponent(JComponent panel) throws ActionException;

  public abstract void releaseComponent(JComponent panel);
}
