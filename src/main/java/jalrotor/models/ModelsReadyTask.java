/*
 * Runnable that hands a list of names built in advance to one ModelListener; ModelDataCache posts
 * it through runLater to answer requests from its cache.
 */
package jalrotor.models;

import java.util.List;

class ModelsReadyTask implements Runnable {
  final ModelListener callback;
  final String accountName;
  final List names;
  final ModelDataCache owner;

  ModelsReadyTask(ModelDataCache owner, ModelListener callback, String accountName, List names) {
    this.owner = owner;
    this.callback = callback;
    this.accountName = accountName;
    this.names = names;
  }

  public void run() {
    callback.onModelsLoaded(accountName, names);
  }
}
