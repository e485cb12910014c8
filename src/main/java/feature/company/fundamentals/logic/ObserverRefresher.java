/*
 * On any notification, asks FundamentalsTab to refresh this tab's configuration. Neither the
 * observable nor the argument is inspected.
 */
package feature.company.fundamentals.logic;

import java.util.Observable;
import java.util.Observer;

class ObserverRefresher implements Observer {

    final FundamentalsTab tab;

    ObserverRefresher(FundamentalsTab tab) {

        this.tab = tab;
    }

    public void update(Observable observable, Object obj) {

        FundamentalsTab.refreshConfigurationOf(tab);
    }
}
