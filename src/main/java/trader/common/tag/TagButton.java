package trader.common.tag;

import javax.swing.JButton;

/**
 * A button whose text is the text of a key; small buttons have tight margins.
 */
public class TagButton extends JButton {
	public TagButton(String key, boolean small) {
		super(new Tag(key).getText());
		if (small)
			setMargin(new java.awt.Insets(1, 4, 1, 4));
		setFocusable(!small);
	}
}
