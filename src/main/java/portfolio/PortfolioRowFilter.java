package portfolio;

/**
 * A row filter of the portfolio's header: a switch of the rows the pages show, kept in the
 * portfolio settings (checking it turns the setting on and tells the pages).
 */
public abstract class PortfolioRowFilter extends TypeLabelSource
{
  private final String m_key;

  protected PortfolioRowFilter(String key)
  {
    m_key = key;
  }

  public String getKey() { return m_key; }

  public String getLabel() { return ji18n.Language.get(m_key); }

  protected static PortfolioConfig config() { return jclient.ClientConfig.getInstance().getSettings().getPageSettings().getPortfolioConfig(); }

  protected abstract boolean get(PortfolioConfig config);

  protected abstract void set(PortfolioConfig config, boolean on);

  public boolean isSelected() { return get(config()); }

  public void setSelected(boolean selected)
  {
    if (selected == get(config()))
      return;
    set(config(), selected);
    config().getChangeSupport().fireChange();
  }
}
