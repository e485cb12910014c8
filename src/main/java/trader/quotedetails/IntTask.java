/*
 * Runnable that, when run, passes the captured int to QuoteDetailsModel.applyUpdate for the
 * captured model.
 */
package trader.quotedetails;

class IntTask
  implements Runnable
{
  IntTask(QuoteDetailsModel model, int value)
  {
    this.model = model;
    this.value = value;
  }
  
  final int value;
  final QuoteDetailsModel model;
  
  public void run()
  {
    QuoteDetailsModel.applyUpdate(this.model, this.value);
  }
}
