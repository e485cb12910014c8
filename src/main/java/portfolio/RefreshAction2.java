/*
 * Action listener that asks its portfolio view to refresh each time an action event reaches it.
 */
package portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshAction2 implements ActionListener {
    final PortfolioView owner;

    RefreshAction2( PortfolioView portfolioView ) {
        owner = portfolioView;
    }

    public void actionPerformed( ActionEvent ae ) {
        owner.refreshView();
    }
}
