/*
 * Result callback for an AccountSummaryModel. If the result is the shared empty-columns array,
 * matched by identity, the model is reinitialized and, outside strict mode, nothing more happens.
 * Any other AccountEntry array is applied as an update.
 */
package jalrotor.models;

import jalrotor.AccountEntry;

import jutils.thread.ResultCallback;

class ModelRequestHandler extends ResultCallback
{
  final AccountSummaryModel owner;
  ModelRequestHandler( AccountSummaryModel owner_)
    { super(); owner = owner_; }
  
  public void handleResult( AccountEntry[] result)
  {
    if ( AccountSummaryModel.getEmptyColumns() == result )
    {
      AccountSummaryModel.reinitialize( owner);
      if ( !AccountModelManager.strictMode ) return;
    }
    AccountSummaryModel.applyUpdate( owner, result);
  }//handleResult()

  @Override
  public void handleResult( Object result) { handleResult( (AccountEntry[])result); }
};
