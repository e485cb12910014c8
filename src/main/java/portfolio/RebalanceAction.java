/*
 * Action that, when triggered, calls PortfolioPanel.customizeOf on its owning panel; the event
 * itself is ignored.
 */
package portfolio;

import java.awt.event.ActionEvent;

class RebalanceAction extends trader.action.TraderAction {
    RebalanceAction(PortfolioPanel owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    public void onAction(ActionEvent event) {
        PortfolioPanel.customizeOf(owner);
    }

    final PortfolioPanel owner;
}
