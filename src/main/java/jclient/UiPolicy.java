package jclient;

import cybezo.settings.ChartAction;

/**
 * Which controls the program offers: actions that need trading only to a session that may trade.
 */
public class UiPolicy {
	public boolean acceptsUI(ChartAction action) {
		ClientConfig config = ClientConfig.getInstance();
		return action.requiredMode() != ApplicationMode.TRADING || config != null && !config.isReadOnly() && config.getPermissions().allowsTradingAction();
	}


	/** Whether the program offers the route's controls: unless the session's configuration hides it (its "HIDDEN" values). */
	public boolean acceptsUI(feature.selector.SelectorRoute route) {
		ClientConfig config = ClientConfig.getInstance();
		return config == null || !java.util.Arrays.asList(config.ue().a(",", "HIDDEN").split(",")).contains(route.b());
	}

	/** Whether the session may trade (the permissions'). */
	public boolean allowsTradingAction() {
		return ClientConfig.getInstance().getPermissions().allowsTradingAction();
	}


	/** Whether the program offers the tool's ad: the session may use the mode the tool needs. */
	public boolean acceptsUI(feature.ad.AdToolDescriptor tool) {
		ClientConfig config = ClientConfig.getInstance();
		return config != null && config.isModeAllowed(tool.requiredMode());
	}
}
