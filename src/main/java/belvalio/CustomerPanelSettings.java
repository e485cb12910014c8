package belvalio;

import feature.customerpanel.ListOfCustomerItem;

import jxmlable.DontObfuscate;

/**
 * The settings of the customer panel: its entries, the amounts it computes, whether its header
 * shows (and whether panels of tickers only hide it), and whether its updates are paused.
 */
public class CustomerPanelSettings implements DontObfuscate
{
  /** Which computed amounts the panel shows. */
  public static class Amounts implements DontObfuscate
  {
    private boolean m_longStocks;
    private boolean m_shortStocks;
    private boolean m_longOptions;
    private boolean m_shortOptions;

    public boolean isLongStocks() { return m_longStocks; }

    public boolean isShortStocks() { return m_shortStocks; }

    public boolean isLongOptions() { return m_longOptions; }

    public boolean isShortOptions() { return m_shortOptions; }

    public void b(boolean on) { m_longStocks = on; }

    public void c(boolean on) { m_shortStocks = on; }

    public void d(boolean on) { m_longOptions = on; }

    public void e(boolean on) { m_shortOptions = on; }
  }

  private ListOfCustomerItem m_items = new ListOfCustomerItem();
  private Amounts m_amounts = new Amounts();
  private boolean m_headerShown = true;
  private boolean m_compact;
  private boolean m_paused;

  public ListOfCustomerItem getItems() { return m_items; }

  public void setItems(ListOfCustomerItem items) { m_items = items; }

  public Amounts getAmounts() { return m_amounts; }

  public boolean isHeaderShown() { return m_headerShown; }

  public void setHeaderShown(boolean shown) { m_headerShown = shown; }

  /** Whether a panel of tickers only hides its header. */
  public boolean isCompact() { return m_compact; }

  public void setCompact(boolean compact) { m_compact = compact; }

  /** Whether the panels' updates are paused. */
  public boolean d() { return m_paused; }

  public void setPaused(boolean paused) { m_paused = paused; }
}
