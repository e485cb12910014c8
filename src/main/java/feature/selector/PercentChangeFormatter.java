package feature.selector;

/**
 * Applies the yes of the panel: the features of its version are switched on.
 */
class PercentChangeFormatter implements Runnable
{
  final ToggleSettingsPanel owner;

  PercentChangeFormatter(ToggleSettingsPanel panel)
  {
    owner = panel;
  }

  public void run() { owner.applyVersion(); }
}
