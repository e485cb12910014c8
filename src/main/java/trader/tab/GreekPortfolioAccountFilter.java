/*
 * Tab filter that accepts a GreekPortfolioTab whose account record is non-empty and whose account
 * name equals the given account string, compared with StringUtils.areEqual. Every other tab is
 * rejected.
 */
package trader.tab;

import feature.greekportfolio.GreekPortfolioTab;

import jclient.Record;

import jutils.StringUtils;

/**
 *  Filter that matches against the name of the specified account.
 */
class GreekPortfolioAccountFilter implements TabFilter {

    final String account;
    final TabWindowManager manager;

    GreekPortfolioAccountFilter(TabWindowManager manager, String account) {
        this.manager = manager;
        this.account = account;
    }

    public boolean matches(Tabable tabable) {
        if( !(tabable instanceof GreekPortfolioTab) )
            return false;
        GreekPortfolioTab panel = (GreekPortfolioTab)tabable;
        // An empty account record is rejected before its name is read, whatever account string the
        // filter holds.
        if( Record.isEmpty( panel.getAccount() ) )
            return false;
        return StringUtils.areEqual(account, panel.getAccount().getName() );
    }
}
