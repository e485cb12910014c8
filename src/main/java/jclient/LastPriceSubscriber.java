package jclient;

/**
 * Requests the last or close price of a record
 */
class LastPriceSubscriber implements trader.common.data.RecordSubscriber {
    final Record record;

    LastPriceSubscriber(Record R) {
        this.record = R;
    }

    /**
     * The result reaches LastPriceCallback, which gets this subscriber and the record.
     */
    public void subscribeLastPrice(final Record r) {
        // snapshot request with a 4000 ms timeout
        r.getMarketData().requestSnapshot(PriceType.LAST_OR_CLOSE, 4000, new LastPriceCallback(this, r));
    }
}
