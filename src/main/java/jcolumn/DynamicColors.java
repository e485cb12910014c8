package jcolumn;

import jxmlable.DontObfuscate;

import trader.common.tag.Tag;

/**
 * Whether a column colours its cells by their values, and the rule (tag) it colours by.
 */
public class DynamicColors implements DontObfuscate
{
  private boolean m_enabled;
  private transient Tag m_tag;

  public DynamicColors(Tag tag) {
    m_tag = tag;
  }

  public boolean usesColors() { return m_enabled; }

  public void setEnabled(boolean enabled) { m_enabled = enabled; }

  /** The rule's text. */
  public String getLabel() { return m_tag == null ? "" : m_tag.getText(); }

  public Tag getTag() { return m_tag; }
}
