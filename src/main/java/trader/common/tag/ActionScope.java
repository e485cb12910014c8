package trader.common.tag;

/**
 * Where an action acts: inside its own window, or in a dialog.
 */
public enum ActionScope {
	IN, DIALOG
}
