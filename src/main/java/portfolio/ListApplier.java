/*
 * Runnable that passes the list captured at construction to its owning ActiveListener's applyList
 * when run.
 */
package portfolio;

import java.util.List;

class ListApplier implements Runnable {
    ListApplier(ActiveListener owner, List parameters) {
        this.owner = owner;
        this.list = parameters;
    }

    public void run() {
        owner.applyList(list);
    }

    final List list;
    final ActiveListener owner;
}
