/*
 * Action that toggles the tab config's option on or off, then fires a config change so listeners
 * pick it up.
 */
package portfolio;

import java.awt.event.ActionEvent;

class PortfolioOptionToggleAction extends trader.action.TraderAction {
    PortfolioOptionToggleAction(PortfolioTab owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    public void onAction(ActionEvent event) {
        PortfolioTab.getConfig(owner).setOptionOn(!PortfolioTab.getConfig(owner).isOptionOn());
        PortfolioTab.getConfig(owner).getChangeSupport().fireChange();
    }

    final PortfolioTab owner;
}
