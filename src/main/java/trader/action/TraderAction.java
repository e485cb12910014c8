package trader.action;

import java.awt.event.ActionEvent;

import trader.common.IconSet;
import trader.common.tag.Tag;

/**
 * A named action of the trader windows. It runs onAction when it fires, which runs perform unless a
 * subclass acts in onAction itself.
 */
public abstract class TraderAction extends CloseAction {
	private Tag tag;
	private Object scope;

	public TraderAction(String name) {
		super(name);
	}

	public TraderAction(Tag tag, IconSet icon) {
		super(tag.getText());
		this.tag = tag;
		if (icon != null)
			putValue(SMALL_ICON, icon.getIcon());
	}

	/** An action of the scope (trader.common.ActionScope or trader.common.tag.ActionScope). */
	public TraderAction(Tag tag, Object scope) {
		super(tag.getText());
		this.tag = tag;
		this.scope = scope;
	}

	public String getName() {
		return (String) getValue(NAME);
	}

	public Tag getTag() {
		return tag;
	}

	public Object getScope() {
		return scope;
	}

	public void actionPerformed(ActionEvent e) {
		onAction(e);
	}

	public void onAction(ActionEvent e) {
		perform(e);
	}

	public void perform(ActionEvent e) {
	}
}
