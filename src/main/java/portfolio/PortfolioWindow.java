package portfolio;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

import jclient.ClientConfig;
import jclient.Record;
import jclient.TablePage;
import jclient.page.NamedPage;

import pelbetec.HotkeyMgr;

import ji18n.Language;

import trader.action.RunnableAction;
import trader.action.TaskAction;
import trader.common.hotkey.HotkeyTarget;
import trader.common.tag.Tag;
import trader.tab.TabPanel;
import trader.tab.TabWindow;
import trader.tab.TableTabable;

/**
 * The portfolio page in its window: the header, the portfolio panel with its pages, and the
 * window's orders panel below them. The window's current page and navigator are the header's.
 */
public class PortfolioWindow extends TableTabable implements PortfolioPageManager, PortfolioPageManager.Navigator, HotkeyTarget
{
  /** The page of the menus that opens the portfolio in a window of its own. */
  public static class PageKind extends NamedPage
  {
    public PageKind(Tag tag)
    {
      super(tag);
    }

    public trader.tab.Tabable createTab(String title) { return new PortfolioWindow(new PortfolioContent()); }
  }

  private final PortfolioContext m_context;
  private final TabPanel m_panel = new TabPanel(new BorderLayout());
  private final PortfolioTablePanel m_ordersPanel;
  private final PortfolioPanel2 m_page;
  private JComponent m_header;
  private TabWindow m_frame;
  private final PortfolioFrameWindowAdapter m_frameListener = new PortfolioFrameWindowAdapter(this);
  private boolean m_disposed;

  public PortfolioWindow(PortfolioContent content)
  {
    super(content, trader.common.DataSource.DEFAULT);
    m_context = new PortfolioContext(this);
    m_ordersPanel = new PortfolioTablePanel(this, new DataCallbackHandler(getConfig(), false), null, null);
    m_ordersPanel.setPreferredSize(new Dimension(600, 120));
    m_ordersPanel.start();
    m_page = new PortfolioPanel2(this);
    m_panel.add(m_page, BorderLayout.CENTER);
    m_panel.add(m_ordersPanel, BorderLayout.SOUTH);
    if (content.getPageType() != PortfolioSupportPage$PortfolioPageType.PortfolioPage)
      showPage(content.getPageType());
  }

  private static PortfolioConfig getConfig() { return ClientConfig.getInstance().getSettings().getPageSettings().getPortfolioConfig(); }

  public PortfolioContext getContext() { return m_context; }

  public PortfolioPanel2 getPortfolioPanel() { return m_page; }

  /** The positions page: the window's table page. */
  public TablePage getPage() { return m_context.getPage(); }

  /** The panel of the window's orders. */
  public PortfolioTablePanel getOrdersPanel() { return m_ordersPanel; }

  /** Shows the page's header above it. */
  public void setHeader(JComponent header)
  {
    if (m_header != null)
      m_panel.remove(m_header);
    m_header = header;
    m_panel.add(header, BorderLayout.NORTH);
    m_panel.revalidate();
  }

  public PortfolioModel getCurrentPage() { return m_context.getPage(); }

  public PortfolioSupportPage$PortfolioPageType getPageType() { return m_context.getPageType(); }

  public Navigator getNavigator() { return this; }

  public void showPage(PortfolioSupportPage$PortfolioPageType type)
  {
    if (m_page != null) // null while the page's header is built
      m_page.showPage(type);
  }

  // ---- the tab

  public TabPanel getCurrentPanel() { return m_panel; }

  public String getTabName() { return Language.get("Portfolio"); }

  public String getTabKey() { return "Portfolio"; }

  public HotkeyTarget getHotkeyTarget() { return this; }

  public HotkeyMgr getHotkeyMgr() { return ClientConfig.getInstance().getSettings().getHotkeyMgr(); }

  public trader.configuration.data.TraderConfig getConfiguration() { return getConfig(); }

  public void onClose() { dispose(); }

  public JMenuBar getMenuBar() { return null; }

  private JToolBar m_toolBar;

  /** The window's tool bar: the currency whose positions the page shows. */
  public JToolBar getToolBar()
  {
    if (m_toolBar == null) {
      m_toolBar = new JToolBar();
      m_toolBar.setFloatable(false);
      m_toolBar.add(new javax.swing.JLabel(Language.get("Currency") + " "));
      m_toolBar.add(new jclient.CurrencySelector(m_context.getPage()));
    }
    return m_toolBar;
  }

  public JPopupMenu getPopupMenu() { return null; }

  public boolean isRefreshable() { return false; }

  public boolean isMonitored() { return false; }

  public boolean isLoaded() { return true; }

  public TaskAction createAction(Runnable task) { return new RunnableAction(task); }

  /** The frame the page is in: closing it disposes the page. */
  public void onFrameChange(TabWindow frame)
  {
    if (m_frame != null)
      m_frame.removeWindowListener(m_frameListener);
    super.onFrameChange(frame);
    m_frame = frame;
    if (frame != null)
      frame.addWindowListener(m_frameListener);
    else
      dispose();
  }

  /** Lets go of the page: its panels, listeners and streams. */
  public void dispose()
  {
    if (m_disposed)
      return;
    m_disposed = true;
    m_page.dispose();
    m_ordersPanel.dispose();
    m_context.dispose();
  }

  public boolean isDisposed() { return m_disposed; }

  /** The frame is closing: the page's split positions and settings are kept. */
  static void onClosingOf(PortfolioWindow window) { window.m_page.applyContentSettings(window); }

  static void onClosedOf(PortfolioWindow window)
  {
    if (window.m_frame != null)
      window.m_frame.removeWindowListener(window.m_frameListener);
  }


  private final jclient.OrderTemplates m_requests = new jclient.OrderTemplates();

  /** The order templates of the page's requests. */
  public jclient.OrderTemplates getRequestMgr() { return m_requests; }
}
