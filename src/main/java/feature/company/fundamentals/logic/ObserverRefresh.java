/*
 * Observer that refreshes its ContractLabel through ContractComponents.refresh with true on each
 * update, ignoring the observable and its argument.
 */
package feature.company.fundamentals.logic;

import java.util.Observable;
import java.util.Observer;

import veldaren.contract.ContractComponents;

class ObserverRefresh implements Observer {

    final ContractLabel owner;

    ObserverRefresh(ContractLabel owner) {
        this.owner = owner;
    }

    @Override
    public void update(Observable o, Object arg) {
        ContractComponents.refresh(owner, true);
    }
}
