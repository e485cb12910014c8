/*
 * Account listener for PortfolioPanel2: an account change refreshes its tables, and a position
 * change goes to the primary or secondary table, or both, whose position model is the changed
 * holder.
 */
package portfolio;

import jalrotor.AccountChange;
import jalrotor.Position;
import jalrotor.PositionModel;

class PortfolioAccountListener extends jalrotor.AccountAdapter {
    PortfolioAccountListener(PortfolioPanel2 owner) {
        this.owner = owner;
    }

    @Override
    public void onAccountChange(AccountChange content) {
        PortfolioPanel2.refreshTablesOf(owner);
    }

    @Override
    public void onPositionChange(Position contract, PositionModel holder) {
        PortfolioTable table = PortfolioPanel2.getPrimaryTableOf(owner);
        // Each table may be null, so it is checked before its position model is compared by
        // identity.
        if (table != null && holder == PortfolioPanel2.getPrimaryTableOf(owner).getPositionModel())
            PortfolioPanel2.getPrimaryTableOf(owner).updatePosition(contract);

        table = PortfolioPanel2.getSecondaryTableOf(owner);
        if (table != null && holder == PortfolioPanel2.getSecondaryTableOf(owner).getPositionModel())
            PortfolioPanel2.getSecondaryTableOf(owner).updatePosition(contract);
    }

    final PortfolioPanel2 owner;
}
