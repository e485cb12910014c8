package trader.action;

import javax.swing.AbstractAction;

import trader.common.ActionIds;
import trader.common.tag.ActionScope;

/**
 * A registered window action, known by its id and acting in its scope.
 */
public abstract class TwsAction extends AbstractAction {
	private final ActionScope scope;
	private final ActionIds id;

	protected TwsAction(ActionScope scope, ActionIds id) {
		super(id.name());
		this.scope = scope;
		this.id = id;
	}

	public ActionScope getScope() {
		return scope;
	}

	public ActionIds getId() {
		return id;
	}
}
