package jclient;

import javax.swing.JPanel;

/**
 * The panel of a contract's agency ratings; it is shown again when the ratings change.
 */
@SuppressWarnings("serial")
class RatingsPanel extends JPanel
{
  private final RatingsModel m_model = new RatingsModel();

  static RatingsModel getModel(RatingsPanel panel) { return panel.m_model; }

  void refresh()
  {
    revalidate();
    repaint();
  }
}
