package app.portfolio;

import java.awt.BorderLayout;
import java.awt.KeyboardFocusManager;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JLabel;

import jclient.Record;

import jutils.StringUtils;

/**
 * The services of the analysis window: the portfolio it works on now, and the editing of positions.
 */
public class PortfolioServices
{
  private static final PortfolioServices s_instance = new PortfolioServices();

  private volatile Portfolio m_portfolio;

  public static PortfolioServices getInstance() { return s_instance; }

  /** The portfolio of the analysis frame in front; null when none is open. */
  public Portfolio getPortfolio() { return m_portfolio; }

  public void setPortfolio(Portfolio portfolio) { m_portfolio = portfolio; }

  /**
   * Opens an editor of the sizes of the group's positions at the screen point; Enter in a field
   * sets the sizes typed and tells the portfolio's listeners of the changed positions.
   */
  public FormPanel editPosition(final Portfolio portfolio, final PositionGroup group, float x, float y)
  {
    Window owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
    final JDialog editor = new JDialog(owner, group.getName());
    final FormPanel[] form = new FormPanel[1];
    form[0] = new FormPanel(new Runnable() {
      public void run()
      {
        apply(portfolio, group, form[0]);
        editor.dispose();
      }
    });
    for (Position2 p : group.getPositions()) {
      Record r = p.getContract();
      form[0].addField(r != null ? r.getSymbol() + " " + r.getSecType() : String.valueOf(p.getConid()), String.valueOf(p.getPositionAmount()));
    }
    editor.getContentPane().add(new JLabel(group.getName()), BorderLayout.NORTH);
    editor.getContentPane().add(form[0], BorderLayout.CENTER);
    editor.pack();
    editor.setLocation((int) x, (int) y);
    editor.setVisible(true);
    return form[0];
  }

  // the sizes typed go to the positions, in row order; a text that is no number leaves its position
  private static void apply(Portfolio portfolio, PositionGroup group, FormPanel form)
  {
    for (int i = 0; i < group.getPositions().size(); i++) {
      Position2 p = group.getPositions().get(i);
      try {
        double size = Double.parseDouble(form.getText(i));
        if (size != p.getPositionAmount()) {
          p.setAmount(size);
          portfolio.updatePosition(p);
        }
      } catch (NumberFormatException e) {
        StringUtils.logWarning("Not a size for " + p.getConid() + ": " + form.getText(i));
      }
    }
  }
}
