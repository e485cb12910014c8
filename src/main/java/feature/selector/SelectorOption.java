package feature.selector;

/**
 * The choices a field offers (a field label with a chooser).
 */
public interface SelectorOption
{
  Object[] getChoices();
}
