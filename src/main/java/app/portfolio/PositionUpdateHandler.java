/*
 * Routes position updates for a multi-account user to the account's portfolio in
 * MultiAccountPortfolios, which is created on first use. A position with a non-zero value is
 * passed to the shared position handler and added. A zero-value update replaces the stored
 * position with the same conid and model code, and is ignored when there is none. Invalid
 * positions are logged and dropped.
 */
package app.portfolio;

import feature.configure.AccountConfig;

import jutils.StringUtils;

class PositionUpdateHandler implements PositionListener
{
    final MultiAccountPortfolios manager;
    
    PositionUpdateHandler(MultiAccountPortfolios manager)
    {
        this.manager = manager;
    }
    
    public void onPositionUpdate(Position2 position)
    {
        AccountConfig accountConfig = AccountConfig.forAccount(position.getAccountCode());
        if (position.isValid()) {
            Position2 replacePos = position;
            AccountPortfolio pf = manager.getOrCreateAccountPortfolio(accountConfig);

            if (position.getValue() != 0) {
                ServiceLocator.getInstance().getPositionHandler().update(position);
                pf.addPosition(position);
            }
            else if ((replacePos = pf.getPositionFor(position.getConid(), position.getModelCode())) != null) {

                // If the stored entry still has a value, the zero update is added first and looked
                // up again, so replacePosition gets the entry now stored.
                if (replacePos.getValue() != 0) {
                    pf.addPosition(position);
                    replacePos = pf.getPositionFor(position.getConid(), position.getModelCode());
                }
                pf.replacePosition(replacePos);
            }
        }
        else
            StringUtils.logWarning("Skipping position update as " + position.getConid() + " has invalid position size in account pf " + accountConfig.getAccountId());
    }
}
