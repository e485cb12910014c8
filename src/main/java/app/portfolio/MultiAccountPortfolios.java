/*
 * Keeps one account portfolio per account and indexes each one twice, by account id and by
 * portfolio name. The constructor fills both maps from the configured account list only when the
 * client is multi-account. Otherwise the maps stay empty and every lookup returns null.
 * getOrCreateAccountPortfolio adds portfolios later as positions arrive through the listener from
 * getPositionListener, which holds this object. Both maps are always written together, so a
 * portfolio found by id can also be found by its name.
 */
package app.portfolio;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jclient.ClientConfig;

import feature.configure.AccountConfig;

import jalrotor.position.PositionAccount;

import calvarel.ia.PortfolioIf;

public class MultiAccountPortfolios implements PortfolioIf
{
    public static final String portfolioName = "My Portfolios - Multi Account User";

    /**
     * Keyed by account id and holding the same objects as portfoliosByName.
     */
    private final Map portfoliosById = new HashMap();
    private final Map portfoliosByName = new HashMap();
    /**
     * Created on the first getPositionListener call and reused after that.
     */
    private PositionListener positionListener = null;

    private boolean enabled = false;

    public boolean isEnabled() {
        return enabled;
    }

    public MultiAccountPortfolios() {
        // When this is false the constructor adds nothing, so the maps stay empty.
        enabled = ClientConfig.getInstance().isMultiAccount();
        if (enabled) {
            List<AccountConfig> accounts =
                ClientConfig.getInstance().getUserContext().getAccountConfig().getAccountList();
            for (AccountConfig config : accounts) {
                AccountPortfolio accPf = new AccountPortfolio(config);
                portfoliosById.put(config.getAccountId(), accPf);
                // If two accounts give the same name, the later one replaces the earlier in this
                // map, while both stay in portfoliosById.
                portfoliosByName.put(accPf.getName(), accPf);
            }
        }
    }

    public Portfolio getPortfolio(String accountCode) {
        return (Portfolio) portfoliosByName.get(accountCode);
    }

    public PositionListener getPositionListener() {
        if (positionListener == null) {
            positionListener = new PositionUpdateHandler(this);
        }
        return positionListener;
    }

    public AccountPortfolio getOrCreateAccountPortfolio(PositionAccount account) {
        // Looks up by id first; a new portfolio goes into both maps so later updates for the
        // account reuse it.
        AccountPortfolio result = (AccountPortfolio) portfoliosById.get(account.getAccountId());
        if (result == null) {
            result = new AccountPortfolio(account);
            portfoliosById.put(account.getAccountId(), result);
            portfoliosByName.put(result.getName(), result);
        }
        return result;
    }

    public AccountPortfolio getAccountPortfolio(String accountId) {
        return (AccountPortfolio) portfoliosById.get(accountId);
    }

    public boolean hasPortfolio(String name) {
        return portfoliosByName.containsKey(name);
    }

    public Portfolio findPortfolio(String name) {
        return (Portfolio) portfoliosByName.get(name);
    }

    public List getAccountPortfolios() {
        // Returns a copy, so callers may change the list without touching the map; order is the
        // HashMap's, not the account list's.
        return new ArrayList(portfoliosById.values());
    }

    public String getName() {
        return portfolioName;
    }

    public boolean isAccountSpecific() {
        return true;
    }

    public boolean isReal() {
        return true;
    }

    @Override
    public String toString() {
        return getName();
    }
}
