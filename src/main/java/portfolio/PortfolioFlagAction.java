/*
 * Action that flips the tab config's flag and then fires the config's change support so listeners
 * see the new value.
 */
package portfolio;

import java.awt.event.ActionEvent;

class PortfolioFlagAction extends trader.action.TraderAction {
    PortfolioFlagAction(PortfolioTab owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    public void onAction(ActionEvent event) {
        PortfolioTab.getConfig(owner).setFlag(!PortfolioTab.getConfig(owner).isFlagSet());
        PortfolioTab.getConfig(owner).getChangeSupport().fireChange();
    }

    final PortfolioTab owner;
}
