package portfolio;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import ji18n.Language;

/**
 * The investment page's controls under its table: the controller's message, and the buttons that
 * make the investment's orders (then ask whether to send them now: OrderDialog, or DivestDialog for
 * a divest), send the kept ones (the cash goes to the model first), cancel them all, and go back
 * to the model-grouped view.
 */
@SuppressWarnings("serial")
class InvestmentControls extends JPanel
{
  private final PortfolioPanel2 m_owner;
  private final JLabel m_message = new JLabel(" ");
  private final JButton m_save = new JButton(Language.get("Save_Orders"));
  private final JButton m_transmit = new JButton(Language.get("Transmit"));
  private final JButton m_cancel = new JButton(Language.get("Cancel_All"));
  private final JButton m_exit = new JButton(Language.get("Exit"));

  InvestmentControls(final PortfolioPanel2 owner, Component table)
  {
    super(new BorderLayout());
    m_owner = owner;
    add(table, BorderLayout.CENTER);
    m_save.addActionListener(e -> save());
    m_transmit.addActionListener(e -> transmit());
    m_cancel.addActionListener(e -> {
      new CancelAllListener(controller()).actionPerformed(e);
      update();
    });
    m_exit.addActionListener(e -> owner.showPage(PortfolioSupportPage$PortfolioPageType.ModelGroupedPage));
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(m_save);
    buttons.add(m_transmit);
    buttons.add(m_cancel);
    buttons.add(m_exit);
    JPanel south = new JPanel(new BorderLayout());
    south.add(m_message, BorderLayout.CENTER);
    south.add(buttons, BorderLayout.EAST);
    add(south, BorderLayout.SOUTH);
    update();
  }

  private PortfolioController controller() { return m_owner.getPortfolioData(); }

  /** Makes the orders of the amount entered, then sends, keeps or drops them as the user says. */
  void save()
  {
    PortfolioController c = controller();
    new SaveOrdersListener(c).actionPerformed(null);
    int pending = PortfolioController.getPendingOrders(c).size();
    update();
    if (pending == 0)
      return;
    String text = Language.get("Investment_orders") + ": " + pending;
    Window w = SwingUtilities.getWindowAncestor(this);
    boolean divest = c.getInvestmentType() != null && c.getInvestmentType().isDivest();
    int answer = divest ? DivestDialog.ask(w, text) : OrderDialog.ask(w, text);
    if (answer == OrderDialog.TRANSMIT)
      transmit();
    else if (answer == OrderDialog.CANCEL)
      c.onCancelPendingInvestmentOrders();
    update();
  }

  /** Sends the kept orders. */
  void transmit()
  {
    new TransmitOrdersTask(new ControllerHolder(controller())).run();
    update();
  }

  void update()
  {
    PortfolioController c = controller();
    if (c == null)
      return;
    m_message.setText(c.getMessage() == null || c.getMessage().isEmpty() ? " " : c.getMessage());
    m_transmit.setEnabled(!PortfolioController.getPendingOrders(c).isEmpty());
  }
}
