/*
 * Shows or hides the market value area by the portfolio config's switch. The panel observes the
 * config's change support only while it is attached, from addNotify to removeNotify.
 */
package portfolio;

import java.awt.LayoutManager;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JPanel;

/**
 * The top of the portfolio page: the market value panels, shown while the settings say so.
 */
@SuppressWarnings("serial")
class PortfolioTopPanel extends JPanel implements Observer
{
  final PortfolioPanel2 owner;

  PortfolioTopPanel(PortfolioPanel2 owner, LayoutManager layout)
  {
    super(layout);
    this.owner = owner;
  }

  public void addNotify()
  {
    super.addNotify();
    PortfolioConfig config = PortfolioPanel2.getConfigOf(owner);
    config.getChangeSupport().addObserver(this);
    // Changes made before attaching were not observed, so the current setting is read here.
    setVisible(config.isShowMktValuePanel());
  }

  public void removeNotify()
  {
    PortfolioPanel2.getConfigOf(owner).getChangeSupport().removeObserver(this);
    super.removeNotify();
  }

  public void update(Observable o, Object arg)
  {
    setVisible(PortfolioPanel2.getConfigOf(owner).isShowMktValuePanel());
    // Revalidates so the layout gives or takes back the panel's space.
    revalidate();
  }
}
