package feature.mdbuttons;

import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * The strip of market data buttons: managed buttons (subscription offers) and price buttons
 * (snapshot requests).
 */
public class MarketDataButtonPanel extends JPanel
{
  private final List<JButton> m_price = new ArrayList<JButton>();

  public MarketDataButtonPanel()
  {
    super(new FlowLayout(FlowLayout.LEFT, 2, 2));
  }

  public void addPriceButton(JButton button)
  {
    m_price.add(button);
    add(button);
  }

  /** Drops every button. */
  public void clearButtons()
  {
    m_price.clear();
    removeAll();
  }

  public boolean hasManagedButtons()
  {
    return false;
  }

  public boolean hasPriceButtons()
  {
    return !m_price.isEmpty();
  }
}
