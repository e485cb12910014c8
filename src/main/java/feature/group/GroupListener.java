package feature.group;

/**
 * Hears the selections made in a window group.
 */
public interface GroupListener
{
  void handleSelection(GroupEvent event);

  /** The link group whose selections the listener follows; null for every group. */
  default belvalio.WindowGroup getWindowGroup() { return null; }
}
