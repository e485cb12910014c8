package trader.common.hotkey;

/**
 * What hotkeys act on in a window.
 */
public interface HotkeyTarget {
}
