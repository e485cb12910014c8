package solleza.settings;

/**
 * How a graph's settings are taken when its data is asked: DEFAULT the graph's own, LEG those of
 * the combo it is a leg of.
 */
public enum SettingsMode
{
  DEFAULT, LEG
}
