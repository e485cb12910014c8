/*
 * Runnable that, when run, passes the captured model and boolean to QuoteDetailsModel.applyState.
 */
package trader.quotedetails;

class BooleanTask
  implements Runnable
{
  BooleanTask(QuoteDetailsModel model, boolean value)
  {
    this.model = model;
    this.value = value;
  }
  
  final boolean value;
  final QuoteDetailsModel model;
  
  public void run()
  {
    QuoteDetailsModel.applyState(this.model, this.value);
  }
}
