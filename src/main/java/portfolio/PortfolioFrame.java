package portfolio;

import javax.swing.JFrame;

import ji18n.Language;

/**
 * A frame of its own that shows a portfolio page taken out of its tabbed window; closing it disposes
 * the page.
 */
@SuppressWarnings("serial")
public class PortfolioFrame extends JFrame
{
  private final PortfolioWindow m_page;

  public PortfolioFrame(PortfolioWindow page)
  {
    super(Language.get("Portfolio"));
    m_page = page;
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    getContentPane().add(page.getCurrentPanel());
    addWindowListener(new PortfolioWindowAdapter(this));
    pack();
  }

  public PortfolioWindow getPage() { return m_page; }

  /** The frame is closing: the page keeps its split positions. */
  static void onClosingOf(PortfolioFrame frame) { PortfolioWindow.onClosingOf(frame.m_page); }

  static void onClosedOf(PortfolioFrame frame) { frame.m_page.dispose(); }
}
