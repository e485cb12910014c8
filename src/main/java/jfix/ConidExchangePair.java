/*
 * Pairs a contract id with an exchange as a value object whose equality and hash cover both
 * fields, null exchange included.
 */
package jfix;

import jxmlable.DontObfuscate;

/**
 * A contract id with the exchange it trades on.
 */
public class ConidExchangePair implements DontObfuscate {

    private int m_conid;
    private String m_exchange;

    public ConidExchangePair() {
    }

    public ConidExchangePair(int conid, String exchange) {
        m_conid = conid;
        m_exchange = exchange;
    }

    public int getConid() {
        return m_conid;
    }

    public String getExchange() {
        return m_exchange;
    }

    public boolean equals(Object o) {
        if (!(o instanceof ConidExchangePair)) {
            return false;
        }
        ConidExchangePair other = (ConidExchangePair) o;
        // A null exchange matches only another null one, so 5001@null and 5001@SMART differ.
        return m_conid == other.m_conid && (m_exchange == null ? other.m_exchange == null : m_exchange.equals(other.m_exchange));
    }

    public int hashCode() {
        // Example: conid 2 with a null exchange hashes to 62; equal pairs always hash alike, since
        // both methods use the same fields.
        return m_conid * 31 + (m_exchange == null ? 0 : m_exchange.hashCode());
    }

    public String toString() {
        return m_conid + "@" + m_exchange;
    }

    /** The id and exchange of the record. */
    public ConidExchangePair(jclient.Record record) {
        this(record.getConid(), record.getExchange());
    }
}
