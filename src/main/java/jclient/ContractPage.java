package jclient;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jcomb.LegContext;

import talrenex.OrderContext;

/**
 * A page of an order's contract: it lists the legs of the order's combo as they are added.
 */
@SuppressWarnings("serial")
public class ContractPage extends JPanel
{
  private final OrderContext m_context;
  private final LegContext m_legContext;

  public ContractPage(OrderContext context)
  {
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    m_context = context;
    m_legContext = new LegContext(context.getOrder().getContract());
  }

  public Order getOrder() { return m_context.getOrder(); }

  public LegContext getLegContext() { return m_legContext; }

  /** Adds the leg's contract on the event thread; the callback runs after it. */
  public void addLeg(final Record record, final Runnable callback)
  {
    SwingUtilities.invokeLater(() -> {
      add(new JLabel(record.getName()));
      callback.run();
    });
  }
}
