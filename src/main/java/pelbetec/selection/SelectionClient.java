package pelbetec.selection;

/**
 * Something whose selection the selection framework follows.
 */
public interface SelectionClient
{
  SelectionProvider getSelectionProvider();
}
