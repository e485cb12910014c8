package feature.selector;

/**
 * Told when the selection of a feature changes.
 */
public interface SelectionListener
{
  void a(SelectionEvent event);
}
