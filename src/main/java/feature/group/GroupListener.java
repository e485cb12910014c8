package feature.group;

/**
 * Hears the selections made in a window group.
 */
public interface GroupListener
{
  void handleSelection(GroupEvent event);
}
