/*
 * Runnable that sets the ticket's text field to the current description of the order in the
 * ticket's order model.
 */
package jclient;

/**
 * Runnable to update the order text
 */
class UpdateTextTask implements Runnable {
    final OrderTicket ticket;

    UpdateTextTask(OrderTicket ticket) {
        this.ticket = ticket;
    }

    public void run() {
        OrderTicket.getTextField(this.ticket).setText(OrderTicket.getOrderModel(this.ticket).getOrder().getDescription().toString());
    }
}
