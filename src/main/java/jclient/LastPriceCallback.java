package jclient;

/**
 * Ends a last-price snapshot of LastPriceSubscriber: the record's price (or its absence, after
 * the timeout) is shown to the rows and handlers of the record.
 */
class LastPriceCallback implements Runnable
{
  final LastPriceSubscriber owner;
  final Record record;

  LastPriceCallback(LastPriceSubscriber owner, Record record) {
    this.owner = owner;
    this.record = record;
  }

  public void run() {
    record.getHolder().fireUpdate();
  }
}
