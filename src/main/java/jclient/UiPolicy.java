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
}
