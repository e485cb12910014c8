package feature.blotter;

import java.awt.BorderLayout;

import javax.swing.JLabel;

import trader.tab.TabPanel;

/**
 * The panel of a blotter page; it names the blotter's account, instrument and destination.
 */
public class BlotterView extends TabPanel
{
  private final JLabel m_label = new JLabel();

  public BlotterView(BlotterContent content)
  {
    super(new BorderLayout());
    m_label.setText(content.getId() + (content.getInstrument() != null ? " " + content.getInstrument() : "")
        + (content.getDestinationType() != null ? " " + content.getDestinationType() : ""));
    m_label.setFocusable(true);
    add(m_label, BorderLayout.NORTH);
  }

  /** Gives the focus to the blotter once it is shown. */
  public void requestInitialFocus()
  {
    m_label.requestFocusInWindow();
  }
}
