package trader.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import trader.common.tag.Tag;

/**
 * A plain action named by a text or a tag; subclasses act in onAction.
 */
public abstract class BasicAction extends AbstractAction {
	public BasicAction(String name) {
		super(name);
	}

	public BasicAction(Tag tag) {
		super(tag.getText());
	}

	public void actionPerformed(ActionEvent e) {
		onAction(e);
	}

	public abstract void onAction(ActionEvent e);
}
