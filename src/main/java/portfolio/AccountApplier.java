/*
 * Runnable that calls ActiveListener.applyAccount with the owner and account captured at
 * construction, so the call can run as a posted task.
 */
package portfolio;

import jalrotor.def.AccountSpec;

class AccountApplier implements Runnable {
    AccountApplier(ActiveListener owner, AccountSpec account) {
        this.owner = owner;
        this.account = account;
    }

    public void run() {
        ActiveListener.applyAccount(owner, account);
    }

    final AccountSpec account;
    final ActiveListener owner;
}
