package trader.common.tag;

import javax.swing.JButton;

import ji18n.Language;

import trader.common.ComponentUtils;

/**
 * A button showing the text of a text key; a compact one gets the program's button margins.
 */
public class TaggedButton extends JButton
{
  public TaggedButton(String key, boolean compact)
  {
    super(Language.get(key));
    if (compact)
      ComponentUtils.adjustButton(this);
  }
}
