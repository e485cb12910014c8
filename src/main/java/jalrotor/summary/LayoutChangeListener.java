package jalrotor.summary;

import jalrotor.def.AccountSpec;
import jalrotor.marketvalue.MarketValueSummaryLayout;

import jutils.StringUtils;

/**
 * Takes care of layout selection changes for the filter controller.
 */
class LayoutChangeListener implements SummaryChangeObserver {
	final SummaryFilterController controller;

	LayoutChangeListener(SummaryFilterController controller) {
		this.controller = controller;
	}

	/***
	 * This should take care of all "static" selection changes
	 * pertaining to the "column" groups.
	 */
	public void onChange() {

		// market value layouts are not filtered, only notified
		if( controller.layoutOf(controller) instanceof MarketValueSummaryLayout) {
			controller.notifyOf(controller);
			return;
		}

		// nothing to re-apply if spec is null
		AccountSpec spec = controller.filterOf(controller).getSpec();
		if( spec == null) {
			controller.notifyOf(controller);
			return;
		}

		// redispatch the current filter and tags to the server
		// when the spec has no account name.  Otherwise, no need.
		if(StringUtils.isEmpty(spec.getAccountName())){
			// Re-applies the current spec with the layout's tags. Listeners are notified only if
			// that succeeds, and empty tags are only logged.
			controller.runTaggedOf(controller, controller.layoutOf(controller).getTags(), null);
			return;
		}

		controller.notifyOf(controller);
	}
}
