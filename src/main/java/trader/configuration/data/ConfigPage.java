package trader.configuration.data;

import javax.swing.JComponent;

import jclient.ApplicationMode;

import belvalio.IContentProvider;

import trader.common.tag.Tag;

/**
 * A page of the settings dialog: its title tag, the node it sits under, the mode it belongs to,
 * and the component it shows.
 */
public abstract class ConfigPage
{
  private final Tag m_tag;
  private final ConfigContext m_parent;
  private final ApplicationMode m_mode;

  protected ConfigPage(Tag tag, ConfigContext parent, ApplicationMode mode)
  {
    m_tag = tag;
    m_parent = parent;
    m_mode = mode;
  }

  public Tag getTag() { return m_tag; }

  public ConfigContext getParent() { return m_parent; }

  public ApplicationMode getMode() { return m_mode; }

  /** Builds the page's component for the content being edited. */
  public abstract JComponent createComponent(IContentProvider provider);

  public String toString() { return m_tag.getText(); }
}
