/*
 * Runnable that, when run, passes the captured contract record to QuoteDetailsModel.applyContract
 * for the captured model.
 */
package trader.quotedetails;

import jclient.Record;

class ContractTask
  implements Runnable
{
  ContractTask(QuoteDetailsModel model, Record record)
  {
    this.model = model;
    this.record = record;
  }
  
  final Record record;
  final QuoteDetailsModel model;
  
  public void run()
  {
    QuoteDetailsModel.applyContract(this.model, this.record);
  }
}
