package trader.common.tag;

import javax.swing.JLabel;

import ji18n.Language;

/**
 * A label showing the text of a text key.
 */
public class TaggedLabel extends JLabel
{
  public TaggedLabel(String key)
  {
    super(Language.get(key));
  }

  /** The text of the key followed by the suffix (a colon, say). */
  public TaggedLabel(String key, String suffix)
  {
    super(Language.get(key) + suffix);
  }

  /** A label showing the tag's text. */
  public TaggedLabel(Tag tag)
  {
    super(tag.getText());
  }
}
