package app.portfolio;

import java.awt.BorderLayout;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import calvarel.risknav.PortfolioAnalysisFrameIf;

/**
 * A frame of the analysis window: the risk view of one portfolio, under the portfolio's name (with
 * a star once its positions were edited) and the data dump it was read from.
 */
class AnalysisFrame extends JInternalFrame implements PortfolioAnalysisFrameIf
{
  private final PortfolioWindow m_window;
  private final PortfolioController m_controller;
  private final Object m_key;
  private final JLabel m_status = new JLabel(" ");
  private boolean m_edited;

  AnalysisFrame(PortfolioWindow window, PortfolioController controller, Object key)
  {
    super(controller.getPortfolio().getName(), true, true, true, true);
    m_window = window;
    m_controller = controller;
    m_key = key;
    controller.getPanel().setFrame(this);
    getContentPane().add(controller.getPanel(), BorderLayout.CENTER);
    getContentPane().add(m_status, BorderLayout.SOUTH);
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    addInternalFrameListener(new InternalFrameAdapter() {
      public void internalFrameClosing(InternalFrameEvent e) { doClosePortfolio(); }

      public void internalFrameActivated(InternalFrameEvent e) { PortfolioServices.getInstance().setPortfolio(m_controller.getPortfolio()); }
    });
  }

  PortfolioController getController() { return m_controller; }

  /** Shows the header of the data dump the portfolio was read from. */
  void setDumpSummary(DumpSummary dump)
  {
    StringBuilder b = new StringBuilder();
    for (String tag : dump.getTags())
      if (dump.getValue(tag) != null)
        b.append(b.length() > 0 ? "  " : "").append(tag).append(": ").append(dump.getValue(tag));
    m_status.setText(b.toString());
  }

  public void scrapeSettings() { m_window.keepBounds(m_key, getBounds()); }

  public void doClosePortfolio()
  {
    m_controller.dispose();
    m_window.frameClosed(m_key, this);
    dispose();
  }

  public void markPositionEdited()
  {
    if (!m_edited) {
      m_edited = true;
      setTitle(getTitle() + " *");
    }
  }
}
