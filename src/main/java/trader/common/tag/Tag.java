package trader.common.tag;
import javax.swing.JRadioButton;

import javax.swing.JLabel;

import ji18n.Language;

import twslaunch.trader.common.tag.TagValue;

/**
 * A text key with its display text from the program's resource bundle.
 */
public class Tag implements TagValue
{
  private final String m_key;

  public Tag(String key) { m_key = key; }

  public String getKey() { return m_key; }

  public String key() { return m_key; }

  public String getTag() { return m_key; }

  /** The display text of the key. */
  public String getText() { return Language.get(m_key); }

  public String text() { return getText(); }

  /** The display text with {0}, {1}... replaced by the texts of the values. */
  public String format(TagValue[] values) {
    Object[] args = new Object[values.length];
    for (int i = 0; i < values.length; i++)
      args[i] = values[i].getText();
    return Language.getText(m_key, args);
  }

  public JLabel createLabel() { return new JLabel(getText()); }

  public boolean equals(Object o) {
    return o instanceof Tag && ((Tag)o).m_key.equals(m_key);
  }

  public int hashCode() { return m_key.hashCode(); }

  public String toString() { return getText(); }

  /** A menu titled by this tag. */
  public veldaren.TagMenu createMenu() { return new veldaren.TagMenu(this); }

  /** The display text with {0}, {1}... replaced by the texts. */
  public String format(String[] values) { return Language.getText(m_key, values); }

  public JRadioButton createRadioButton() { return new JRadioButton(getText()); }

  /** The display text, as a label shows it. */
  public String getLabel() { return getText(); }


  /** The text of the tag. */
  public String get() { return getText(); }

  /** The tag's text as menus and lists show it (getText). */
  public String getDisplayName() { return getText(); }

  /** The tag's text followed by the suffix, e.g. "Destination: ". */
  public String getTextWith(String suffix) { return getText() + suffix; }

  /** The help text of the tag: its text (there is no separate help bundle). */
  public String getDescription() { return getText(); }

  /** The tag's name: its key. */
  public String getName() { return m_key; }

  /** The tag's id: its key. */
  public String getId() { return m_key; }

  /** The long form of the tag's text: the text of KEY_long, or the text when there is none. */
  public String getLongText() {
    String longKey = m_key + "_long";
    String text = Language.get(longKey);
    return text == null || text.equals(longKey) ? getText() : text;
  }


  /** The tag's text, as the name of an action. */
  public String tag() { return getText(); }

  /** A button showing the tag's text. */
  public javax.swing.JButton createButton() { return new javax.swing.JButton(getText()); }


  /** The key (getKey), under the short name its callers use. */
  public String a() { return getKey(); }

  /** The text (getText), under the short name its callers use. */
  public String b() { return getText(); }

  /** The text with the values filled in (format). */
  public String a(String[] values) { return format(values); }
}
