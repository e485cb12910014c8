/*
 * Runnable that passes its captured owner and account to ActiveListener.refreshAccount when run,
 * so the refresh can be queued as a task.
 */
package portfolio;

import jalrotor.def.AccountSpec;

class AccountRefreshTask implements Runnable {
    AccountRefreshTask(ActiveListener owner, AccountSpec account) {
        this.owner = owner;
        this.account = account;
    }

    public void run() {
        ActiveListener.refreshAccount(owner, account);
    }

    final AccountSpec account;
    final ActiveListener owner;
}
