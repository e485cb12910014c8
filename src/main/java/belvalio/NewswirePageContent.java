package belvalio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import feature.company.fundamentals.logic.QuoteRenderer;
import feature.rss.NewswireUtils;
import feature.rss.newswire.NewsContractsSupplier;
import feature.rss.newswire.NewswireBrowserPanel;
import feature.rss.newswire.NewswirePanel;

import jclient.ClientConfig;
import jclient.Record;

import jfix.ConidExchangePair;

import trader.configuration.data.ArQuoteElements;
import trader.tab.TabWindow;

/**
 * The saved content of a newswire page: its mode, the contracts it follows, the feeds and their
 * contracts, its link group, the filters it applies and its title. It also keeps the contracts
 * recently chosen in the page's contract box.
 */
public class NewswirePageContent extends AbstractContent implements QuoteRenderer
{
  private NewsContractsSupplier.Mode m_mode = NewsContractsSupplier.Mode.SINGLE;
  private WindowGroup m_windowGroup = WindowGroup.GROUP_NONE;
  private boolean m_multiple;
  private ArrayList m_contracts = new ArrayList();
  private FeedSelection m_feeds = new FeedSelection();
  private MapStringToConids m_feedContracts = new MapStringToConids();
  private boolean m_containerFilter;
  private boolean m_productFilter;
  private String m_title;
  private String m_customTitle;
  private ArQuoteElements m_quoteElements = new ArQuoteElements();
  private transient boolean m_savingDisabled;

  /** A new page following one contract. */
  public static NewswirePageContent create()
  {
    return new NewswirePageContent();
  }

  /** The page of content that has no newswire page of its own: a new page following one contract. */
  public static NewswirePageContent createDefault()
  {
    return create();
  }

  /** The number of newswire pages open now. */
  public static int getOpenCount()
  {
    return NewswirePanel.getOpenPanels().size();
  }

  /**
   * The title for the panel's page: the title itself, or with " (2)", " (3)"... when another open
   * page has that title already.
   */
  public static String resolveTitle(String title, NewswireBrowserPanel panel)
  {
    String resolved = title;
    for (int n = 2; isTaken(resolved, panel); n++)
      resolved = title + " (" + n + ")";
    return resolved;
  }

  private static boolean isTaken(String title, NewswireBrowserPanel panel)
  {
    for (Iterator i = NewswirePanel.getOpenPanels().iterator(); i.hasNext();)
    {
      NewswirePanel other = (NewswirePanel)i.next();
      if (other.getBrowserPanel() != panel && title.equals(other.getBrowserPanel().getContent().getTitle()))
        return true;
    }
    return false;
  }

  public NewsContractsSupplier.Mode getMode() { return m_mode; }

  public void setMode(NewsContractsSupplier.Mode mode) { m_mode = mode; }

  public WindowGroup getWindowGroup() { return m_windowGroup; }

  public void setWindowGroup(WindowGroup group) { m_windowGroup = group; }

  /** The link group of the page (getWindowGroup). */
  public WindowGroup getGroup() { return m_windowGroup; }

  public void setMultiple(boolean multiple) { m_multiple = multiple; }

  /** True for a page that follows the news of every contract chosen for it (setMultiple). */
  public boolean isSubscribeAll() { return m_multiple; }

  /** Makes the contract the only one of the page. */
  public void setContract(ConidExchangePair contract)
  {
    m_contracts.clear();
    m_contracts.add(contract);
  }

  /** The contracts (ConidExchangePairs) of the page; callers add to it. */
  public Collection getContracts() { return m_contracts; }

  /** Whether the page has contracts to follow: its own, or (not following one contract) topics chosen for its feeds. */
  public boolean hasContracts()
  {
    if (!m_contracts.isEmpty())
      return true;
    for (Iterator i = m_feedContracts.values().iterator(); m_mode != NewsContractsSupplier.Mode.SINGLE && i.hasNext();)
      if (!((Collection)i.next()).isEmpty())
        return true;
    return false;
  }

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

  /** The title the page shows now; null before the page has set one. */
  public String getTitle() { return m_title; }

  public void setTitle(String title) { m_title = title; }

  /** The title the user gave the page; null or empty for none. */
  public String getCustomTitle() { return m_customTitle; }

  /** The title of a page without a title of its own: the news tag of its mode. */
  public String getDefaultTitle() { return NewswireUtils.getModeTag(m_mode); }

  /** What the page shows: the news tag of its mode with the filters of a page that follows one contract. */
  public String getDescription()
  {
    return NewswireUtils.getModeTag(m_mode)
        + NewswireUtils.getModeSuffix(m_mode, m_containerFilter, m_productFilter, hasContractFilter());
  }

  /** True for a page that is not kept with the workspace. */
  public boolean isSavingDisabled() { return m_savingDisabled; }

  /** The contracts recently chosen in the page's contract box. */
  public ArQuoteElements getQuoteElements() { return m_quoteElements; }

  public void render(Object selected, Record quote, int maxCount, boolean asText)
  {
    m_quoteElements.render(selected, quote, maxCount, asText);
  }

  /** A copy of the page content that later changes of either leave alone. */
  public NewswirePageContent copy()
  {
    NewswirePageContent copy = new NewswirePageContent();
    copy.copyFrom(this);
    return copy;
  }

  /** Takes over every value of the other content (copies of its lists). */
  public void copyFrom(NewswirePageContent other)
  {
    m_mode = other.m_mode;
    m_windowGroup = other.m_windowGroup;
    m_multiple = other.m_multiple;
    m_contracts = new ArrayList(other.m_contracts);
    m_feeds = other.m_feeds.copy();
    m_feedContracts = new MapStringToConids();
    for (Iterator i = other.m_feedContracts.keySet().iterator(); i.hasNext();)
    {
      Object key = i.next();
      ListOfConids conids = new ListOfConids();
      conids.addAll((Collection)other.m_feedContracts.get(key));
      m_feedContracts.put(key, conids);
    }
    m_containerFilter = other.m_containerFilter;
    m_productFilter = other.m_productFilter;
    m_title = other.m_title;
    m_customTitle = other.m_customTitle;
    m_quoteElements = new ArQuoteElements();
    m_quoteElements.addAll(other.m_quoteElements);
    m_savingDisabled = other.m_savingDisabled;
    m_previewShown = other.m_previewShown;
  }

  /** Opens a newswire page of this content in the window. */
  public void restore(ClientConfig config, TabWindow window)
  {
    window.addPage(new NewswirePanel(this));
  }

  // whether the page's table shows the articles' previews before their headlines
  private boolean m_previewShown;

  public boolean isPreviewShown() { return m_previewShown; }
}
