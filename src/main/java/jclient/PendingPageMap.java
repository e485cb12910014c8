package jclient;

import java.util.LinkedHashMap;

import jfix.ArConidExchangePair;
import jfix.ConidExchangePair;

/**
 * The page rows that wait for a contract's definition, by contract and exchange.
 */
public class PendingPageMap extends LinkedHashMap<ConidExchangePair, PageLocationList> {

    /** The contracts that rows wait for. */
    public ArConidExchangePair toPairs() {
        ArConidExchangePair pairs = new ArConidExchangePair(size());
        pairs.addAll(keySet());
        return pairs;
    }
}
