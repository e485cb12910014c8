package feature.ctt;

import jclient.Record;

/**
 * A type of bond market: the id its tick tags carry and the exchange its data comes from.
 */
public class BondTypeManager$BondType {
    private final int id;
    private final String exchange;

    public BondTypeManager$BondType(int id, String exchange) {
        this.id = id;
        this.exchange = exchange;
    }

    public int id() {
        return id;
    }

    public String exchange() {
        return exchange;
    }

    /** The exchange a record's data of this type is requested on: the type's own, else the record's. */
    public String translateExchange(Record record) {
        return exchange != null ? exchange : record.getExchange();
    }
}
