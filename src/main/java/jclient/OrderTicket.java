package jclient;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A ticket of an order: a line with the order's description, shown again as the order changes.
 */
@SuppressWarnings("serial")
class OrderTicket extends JPanel
{
  private final OrderModel m_model;
  private final JTextField m_text = new JTextField(40);

  OrderTicket(OrderT order)
  {
    m_model = new OrderModel(order);
    m_text.setEditable(false);
    add(m_text);
    updateText();
  }

  /** Shows the order's description (later, on the event thread). */
  void updateText() { jutils.StringUtils.invokeLater(new UpdateTextTask(this)); }

  static JTextField getTextField(OrderTicket ticket) { return ticket.m_text; }

  static OrderModel getOrderModel(OrderTicket ticket) { return ticket.m_model; }
}
