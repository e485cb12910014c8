package jclient;

import javax.swing.JComponent;
import javax.swing.JPanel;

import jcolumn.Layout;

import belvalio.IContentProvider;

import portfolio.PortfolioContext;
import portfolio.PortfolioView;
import portfolio.PortfolioWindow;

/**
 * The panel of a page window: it shows the window's pages under a header, follows the window's
 * column layout and content settings, and is a view of the window's portfolio context.
 */
@SuppressWarnings("serial")
public abstract class PagePanel extends JPanel implements PortfolioView
{
  private final PortfolioWindow m_window;

  protected PagePanel(PortfolioWindow window)
  {
    m_window = window;
  }

  /** The session the page shows. */
  public static ClientConfig getApplication() { return ClientConfig.getInstance(); }

  public PortfolioWindow getWindow() { return m_window; }

  /** What the page shows: the window's context. */
  public PageContext getPageContext() { return m_window.getContext(); }

  public PortfolioContext getContent() { return m_window.getContext(); }

  /** The layout of the window's table page; null before it has one. */
  public Layout getColumnLayout() { return m_window.getPage() == null ? null : m_window.getPage().getLayout(); }

  /** Shows the component above the page in its window. */
  public void setHeaderComponent(JComponent header) { m_window.setHeader(header); }

  /** Shows the page's tables in the layout. */
  public void applyLayout(Layout layout) {}

  /** Takes over the saved settings of the content (split positions, table settings). */
  public void applyContentSettings(IContentProvider provider) {}

  /** Builds the page's components. */
  public abstract void buildPanel();

  public void onConfigChanged() { refreshView(); }

  /** Lets go of what the page holds. */
  public void dispose()
  {
    removeAll();
  }
}
