package trader.action;

import java.awt.Window;

/**
 * The window whose toolbar items are made.
 */
public interface ToolBarContext {
	Window getWindow();
}
