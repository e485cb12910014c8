package trader.common;

/**
 * The kinds of slotted windows: a standard frame, or a compact one without menu and toolbar.
 */
public enum WindowFlags {
	STANDARD, COMPACT
}
