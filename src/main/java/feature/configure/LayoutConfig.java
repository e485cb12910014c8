package feature.configure;

import java.util.Properties;

import jclient.ClientContext;

/**
 * The layout values in use. Applying defaults sets them and tells the listeners of their
 * configuration section.
 */
public class LayoutConfig
{
  private final Properties m_values = new Properties();

  public String getValue(String key) { return m_values.getProperty(key); }

  public void apply(LayoutDefaults defaults) {
    m_values.putAll(defaults.getValues());
    ClientContext context = ClientContext.getInstance();
    context.fireConfigChanged(context.getConfigRegistry().getSection(defaults.getSection()).getId());
  }
}
