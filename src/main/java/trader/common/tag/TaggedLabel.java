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
}
