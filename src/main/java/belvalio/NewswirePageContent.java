package belvalio;

import java.util.ArrayList;
import java.util.Collection;

import feature.rss.newswire.NewsContractsSupplier;
import feature.rss.newswire.NewswirePanel;

import jclient.ClientConfig;

import jfix.ConidExchangePair;

import trader.tab.TabWindow;

/**
 * The saved content of a newswire page: its mode, the contracts it follows, the feeds and their
 * contracts, its link group and the filters it applies.
 */
public class NewswirePageContent extends AbstractContent
{
  private NewsContractsSupplier.Mode m_mode = NewsContractsSupplier.Mode.SINGLE;
  private WindowGroup m_windowGroup = WindowGroup.GROUP_NONE;
  private boolean m_multiple;
  private ArrayList m_contracts = new ArrayList();
  private FeedSelection m_feeds = new FeedSelection();
  private MapStringToConids m_feedContracts = new MapStringToConids();
  private boolean m_containerFilter;
  private boolean m_productFilter;
  private transient boolean m_savingDisabled;

  /** A new page following one contract. */
  public static NewswirePageContent create()
  {
    return new NewswirePageContent();
  }

  /** The number of newswire pages open now. */
  public static int getOpenCount()
  {
    return NewswirePanel.getOpenPanels().size();
  }

  public NewsContractsSupplier.Mode getMode() { return m_mode; }

  public void setMode(NewsContractsSupplier.Mode mode) { m_mode = mode; }

  public WindowGroup getWindowGroup() { return m_windowGroup; }

  public void setWindowGroup(WindowGroup group) { m_windowGroup = group; }

  public boolean isMultiple() { return m_multiple; }

  public void setMultiple(boolean multiple) { m_multiple = multiple; }

  /** Makes the contract the only one of the page. */
  public void setContract(ConidExchangePair contract)
  {
    m_contracts.clear();
    m_contracts.add(contract);
  }

  /** The contracts (ConidExchangePairs) of the page; callers add to it. */
  public Collection getContracts() { return m_contracts; }

  public boolean hasContracts() { return !m_contracts.isEmpty(); }

  /** The feeds of a page that follows several feeds. */
  public FeedSelection getFeeds() { return m_feeds; }

  /** The contract ids chosen for each feed, by feed name. */
  public MapStringToConids getFeedContracts() { return m_feedContracts; }

  /** True when the page shows only the news of the contracts' component contracts. */
  public boolean hasContainerFilter() { return m_containerFilter; }

  /** True when the page shows only the news of the contracts' product type and subtype. */
  public boolean hasProductFilter() { return m_productFilter; }

  /** True when the page is limited to its contracts. */
  public boolean hasContractFilter() { return !m_contracts.isEmpty(); }

  /** True for a page that is not kept with the workspace. */
  public boolean isSavingDisabled() { return m_savingDisabled; }

  public void setSavingDisabled(boolean disabled) { m_savingDisabled = disabled; }

  /** Opens a newswire page of this content in the window. */
  public void restore(ClientConfig config, TabWindow window)
  {
    window.addPage(new NewswirePanel(this));
  }
}
