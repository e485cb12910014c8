/*
 * Posted by ModelDataCache.populate to tell each listener waiting in the cache's pending requests
 * that the account's names are loaded. Each listener gets a fresh list, filtered by the flag
 * stored with it.
 */
package jalrotor.models;

import java.util.Iterator;

class ModelRefreshTask implements Runnable {
  final ModelDataCache owner;
  final String accountName;

  ModelRefreshTask(ModelDataCache owner, String accountName) {
    this.owner = owner;
    this.accountName = accountName;
  }

  public void run() {
    boolean strictMode = AccountModelManager.strictMode;

    for (Iterator iterator = ModelDataCache.getPendingRequests(this.owner).iterator(); iterator.hasNext(); ) {
      ListenerHolder holder = (ListenerHolder) iterator.next();

      ListenerHolder.getListener(holder).onModelsLoaded(accountName, owner.getNames(ListenerHolder.isRefresh(holder)));

      if (strictMode) {
        break;
      }
    }
  }
}
