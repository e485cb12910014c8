/*
 * Sends focus to the focus component of tabs held by a TabableOwner. Initial, first and default
 * focus all go to the selected tab, and last focus goes to the final tab in the owner's list.
 * Before and after return null, so there is no next or previous component inside the window.
 */
package trader.quotematrix;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.Window;
import java.util.List;

import trader.tab.Tabable;

class QuoteMatrixFocusPolicy extends FocusTraversalPolicy {

	final TabableOwner app;

	QuoteMatrixFocusPolicy(TabableOwner _app) {
		app = _app;
	}

	@Override
	public Component getInitialComponent(Window aWindow) {
		// Requires a selected tab, since its focus component is read without a null check.
		Tabable qd = app.getSelectedTab();
		return qd.getFocusComponent();
	}

	@Override
	public Component getLastComponent(Container aContainer) {
		int sz = app.getTabs().size();
		// With no tabs this returns null instead of indexing an empty list.
		if (sz > 0) {
			List tabables = app.getTabs();
			Tabable qd = (Tabable) tabables.get(sz - 1);
			return qd.getFocusComponent();
		}
		return null;
	}

	@Override
	public Component getFirstComponent(Container aContainer) {
		Tabable qd = app.getSelectedTab();
		return qd.getFocusComponent();
	}

	@Override
	public Component getDefaultComponent(Container aContainer) {
		Tabable qd = app.getSelectedTab();
		return qd.getFocusComponent();
	}

	@Override
	public Component getComponentBefore(Container aContainer,
			Component aComponent) {
		return null;
	}

	@Override
	public Component getComponentAfter(Container aContainer,
			Component aComponent) {
		return null;
	}
}
