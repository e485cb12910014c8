/*
 * A growable list of contract/exchange pairs; the second constructor only presizes its capacity.
 */
package jfix;

import java.util.ArrayList;

/**
 * A list of contract/exchange pairs.
 */
public class ArConidExchangePair extends ArrayList<ConidExchangePair> {

    public ArConidExchangePair() {
    }

    public ArConidExchangePair(int capacity) {
        super(capacity);
    }
}
