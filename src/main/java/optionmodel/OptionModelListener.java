package optionmodel;

/**
 * Is told when an option model group changes.
 */
public interface OptionModelListener
{
  void onOptionChanged(OptionModelGroup group);
}
