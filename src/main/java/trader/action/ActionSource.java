package trader.action;

/**
 * A window whose actions are routed by name.
 */
public interface ActionSource {
	ActionRouter getActionRouter();
}
