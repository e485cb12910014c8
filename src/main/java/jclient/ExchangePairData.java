package jclient;

import jfix.ConidExchangePair;

/**
 * Data request tied to one exchange pair and its contract loader; toString appends the pair to the
 * base description.
 */
class ExchangePairData extends trader.common.data.DataRequest {
    final ConidExchangePair pair;
    final ContractLoader loader;

    ExchangePairData(ContractLoader loader, trader.common.data.RecordSubscriber notify, boolean ok, ConidExchangePair pair) {
        super(notify, ok);
        this.loader = loader;
        this.pair = pair;
    }

    @Override
    public String toString() {
        // The pair must not be null, or toString throws a NullPointerException.
        return super.toString() + " " + pair.toString();
    }
}
