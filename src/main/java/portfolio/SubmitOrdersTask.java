/*
 * Runnable that passes the stored order list to the order manager's submitAll when run; the list
 * is held by reference, so changes made to it before the task runs are included.
 */
package portfolio;

import java.util.ArrayList;

class SubmitOrdersTask implements Runnable {
    final ArrayList orders;
    final PortfolioController controller;

    SubmitOrdersTask( PortfolioController portfolioController, ArrayList arraylist ) {
        controller = portfolioController;
        orders = arraylist;
    }

    public void run() {
        PortfolioController.getServices().getOrderManager().submitAll( orders );
    }
}
