package veldaren;

/**
 * What a selection popup shows: it loads its items' states when shown and saves them when closed.
 */
public interface SelectionContent
{
  void loadSelection();

  void saveSelection();
}
