package feature.selector;

/**
 * Choices of a field with the one chosen.
 */
public interface SelectorModel extends SelectorOption
{
  Object getSelected();

  void select(Object choice);
}
