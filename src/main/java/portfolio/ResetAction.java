/*
 * Action that sets the table config's flag to false, rather than toggling it, and then fires the
 * config change so listeners react.
 */
package portfolio;

import java.awt.event.ActionEvent;

import trader.common.ActionScope;
import trader.common.tag.Tag;

class ResetAction extends trader.action.TraderAction {
    ResetAction(PortfolioTable owner, Tag name, ActionScope dialog) {
        super(name, dialog);
        this.owner = owner;
    }

    @Override
    public void onAction(ActionEvent event) {
        PortfolioTable.getConfig(owner).setFlag(false);
        PortfolioTable.getConfig(owner).getChangeSupport().fireChange();
    }

    final PortfolioTable owner;
}
