/*
 * Wraps a ModelListener so that the loaded list first passes through the manager's
 * removeUnavailable step. In multi-account sessions that step can shrink the list in place before
 * the wrapped listener sees it.
 */
package jalrotor.models;

import java.util.List;

class ForwardingModelListener implements ModelListener 
{
  final ModelListener listener;
  final AccountModelManager manager;
  
  ForwardingModelListener( AccountModelManager manager_, ModelListener listener_)
    { manager = manager_; listener = listener_; }
  
  public void onModelsLoaded( String accountName, List accountNames)
  {
    AccountModelManager.removeUnavailableFrom( manager, accountNames);
    listener.onModelsLoaded( accountName, accountNames);
  }//onModelsLoaded()
};
