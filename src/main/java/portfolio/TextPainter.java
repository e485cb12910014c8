package portfolio;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The account summary's values changed: the pane's columns are sized to them again.
 */
class TextPainter implements ChangeListener
{
  final PortfolioTablePane owner;

  TextPainter(PortfolioTablePane owner)
  {
    this.owner = owner;
  }

  public void stateChanged(ChangeEvent e)
  {
    jutils.StringUtils.runLater(() -> {
      PortfolioTablePane.resizeTableOf(owner);
      owner.repaint();
    });
  }
}
