package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Switches the order status tooltip setting of the OrderStatusMenuItem on or off.
 */
class QuoteUpdateTask implements ActionListener
{
  final OrderStatusMenuItem owner;

  QuoteUpdateTask(OrderStatusMenuItem owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent event) {
    OrderStatusMenuItem.setShown(owner, !OrderStatusMenuItem.isShown(owner));
  }
}
