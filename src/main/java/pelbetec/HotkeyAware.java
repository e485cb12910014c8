package pelbetec;

/**
 * A window whose hotkeys act on its own selection (its targets, selection and selection panels).
 */
public interface HotkeyAware
{
}
