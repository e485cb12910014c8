package feature.configure;

import java.util.HashMap;
import java.util.Map;

/**
 * The configuration sections by name; a section gets the next id when first asked for.
 */
public class ConfigRegistry
{
  private final Map<String, ConfigSection> m_sections = new HashMap<String, ConfigSection>();

  public synchronized ConfigSection getSection(String name) {
    ConfigSection section = m_sections.get(name);
    if (section == null) {
      section = new ConfigSection(name, m_sections.size() + 1);
      m_sections.put(name, section);
    }
    return section;
  }

  /** The saved configurations of the trading windows. */
  public belvalio.TraderConfigs getTraderConfigs() { return jclient.ClientConfig.getInstance().getSettings().getTraderSettings().getConfigs(); }

  /** The configurations of the features' windows: the trader configurations. */
  public belvalio.TraderConfigs getFeatureSettings() { return getTraderConfigs(); }


  /** Switches of the chart data. */
  public static class DataModel
  {
    private volatile boolean m_moveDataHintShown;

    /** Whether the hint that the chart's time axis can be dragged was shown already. */
    public boolean isMoveDataHintShown() { return m_moveDataHintShown; }

    public void setMoveDataHintShown(boolean shown) { m_moveDataHintShown = shown; }
  }

  private final DataModel m_dataModel = new DataModel();

  public DataModel getDataModel() { return m_dataModel; }
}
