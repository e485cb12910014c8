package pelbetec.selection;

/**
 * The selection a menu acts on: its source, and the selection context now.
 */
public interface SelectionModel
{
  SelectionProvider getSource();

  /** The selection of the source at this moment, with its kind of window and hotkey handler. */
  RatiosListener getCurrent();
}
