package feature.selector.menu;

/**
 * A menu whose items follow the selection of its window.
 */
public interface SelectionMenu
{
  void onSelectionChanged(Object selected);
}
