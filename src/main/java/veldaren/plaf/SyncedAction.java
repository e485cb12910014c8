/*
 * A title-bar action that is enabled whenever its owning title bar is maximized or resizable. It
 * is rechecked on each query instead of cached.
 */
package veldaren.plaf;

import trader.action.CloseAction;
import trader.common.ActionContext;

class SyncedAction extends TitleBarAction {
	final BladeTitleBar owner;

	SyncedAction(BladeTitleBar owner, CloseAction action, ActionContext ctx) {
		super(action, ctx);
		this.owner = owner;
	}

	@Override
	public boolean isEnabled() {
		return BladeTitleBar.isMaximizedFor(this.owner) || BladeTitleBar.isResizableFor(this.owner);
	}

}
