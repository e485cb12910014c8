package pelbetec.selection;

/**
 * A component whose selection hotkeys and links act on.
 */
public interface SelectionSource
{
  SelectionProvider getSelectionProvider();
}
