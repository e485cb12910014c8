/*
 * Action that inverts the tab config's setting-on state and fires the config change support
 * afterwards so listeners react.
 */
package portfolio;

import java.awt.event.ActionEvent;

class PortfolioSettingToggleAction extends trader.action.TraderAction {
    PortfolioSettingToggleAction(PortfolioTab owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    public void onAction(ActionEvent event) {
        PortfolioTab.getConfig(owner).setSettingOn(!PortfolioTab.getConfig(owner).isSettingOn());
        PortfolioTab.getConfig(owner).getChangeSupport().fireChange();
    }

    final PortfolioTab owner;
}
