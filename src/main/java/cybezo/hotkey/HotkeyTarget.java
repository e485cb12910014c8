package cybezo.hotkey;

/**
 * What the hotkeys of a chart panel act on: it tells whether it takes them now.
 */
public interface HotkeyTarget {
	boolean isHotkeyEnabled();
}
