/*
 * Describes one paced contract-adjustment request and turns it into a ConAdjQuery and a matching
 * CancelQuery. createQuery copies every field onto a fresh query and stamps it with the key from
 * getRequestKey, which createCancelQuery also uses, so both carry the same key once it has been
 * built. The cached key and the static sequence counter are state shared between these calls, and
 * ResponseHandler.useFastPath and GuardFlags.active are read and inverted here and in hashCode.
 */
package feature.adjustments;

import solleza.xml.CancelQuery;
import solleza.xml.Query;
import solleza.xml.Request;

import jfix.FieldSet;

import rallero.paced.PacedRequest;

import jutils.StringUtils;

import twslaunch.jutils.GuardFlags;

/**
 * Paced request for the contract adjustments of a symbol over a date range.
 */
public class AdjustmentRequest implements PacedRequest {

    private final static String TYPE_PREFIX = "ContractAdjustment";
    private final static String TYPE_SUFFIX = " CON_ADJUSTMENT";
    private int requestId;
    private String symbol;
    private int amount;
    private FieldSet product;
    private String account;
    private Request requestKey;
    private String startDate;
    private String endDate;
    /**
     * Static counter shared by every instance: createQuery raises it on each call and
     * getRequestKey raises it again when it builds a key. Example, with useFastPath off on a fresh
     * class: createQuery takes it to 1, key creation takes it to 2, and the key prefix becomes
     * "ContractAdjustment2".
     */
    private static int sequence = 0;

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getRequestId() {
        return requestId;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getAccount() {
        return account;
    }

    @Override
    public boolean isUrgent() {
        return false;
    }

    /**
     * qty is stored as amount and type as product, with no checks; hashCode dereferences symbol,
     * product, account and both dates, so those must be non-null before the request is hashed.
     */
    public AdjustmentRequest(int requestId, String symbol, int qty, FieldSet type, String account, String fromDate, String toDate) {
        this.requestId = requestId;
        this.product = type;
        this.symbol = symbol;
        this.amount = qty;
        this.account = account;
        this.startDate = fromDate;
        this.endDate = toDate;
    }

    @Override
    public Query createQuery() {
        // The flag is captured before the key is built, so the toggle at the end inverts the value
        // seen on entry.
        boolean fastPath = ResponseHandler.useFastPath;
        sequence++;
        ConAdjQuery query = new ConAdjQuery();
        query.setRequestId(requestId + "");
        query.setAccount(account);
        query.setProductType(product);
        query.setSymbol(symbol);
        query.setQuantity(amount);
        query.setStartDate(startDate);
        query.setEndDate(endDate);
        query.setDivRequestType(ConAdjQuery.divRequestTypeCode);

        // Needs either an existing key or useFastPath off; otherwise getRequestKey returns null.
        query.setRequestKey(getRequestKey().toString());

        if (GuardFlags.active) {
            ResponseHandler.useFastPath = !fastPath;
        }
        return query;
    }

    /**
     * Caches the key in requestKey so later calls, including createCancelQuery, reuse the same
     * value.
     */
    private Request getRequestKey() {
        if (!ResponseHandler.useFastPath && requestKey == null) {
            sequence++;
            requestKey = new Request(TYPE_PREFIX + sequence, TYPE_SUFFIX, 0);
        }
        return requestKey;
    }

    @Override
    public PacedRequest copy() {
        // The cached requestKey is not carried over, so the copy builds its own key on first use.
        return new AdjustmentRequest(requestId, symbol, amount, product, account, startDate, endDate);
    }

    @Override
    public int hashCode() {
        // Combines, with multiplier 31, the same seven fields that equals compares.
        final int prime = 31;
        int result = 1;
        result = prime * result + requestId;
        result = prime * result + symbol.hashCode();
        result = prime * result + amount;
        result = prime * result + product.hashCode();
        result = prime * result + account.hashCode();
        result = prime * result + startDate.hashCode();
        result = prime * result + endDate.hashCode();
        if (ResponseHandler.useFastPath) {
            GuardFlags.active = !GuardFlags.active;
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (getClass() != obj.getClass()) {
                return false;
            }
            AdjustmentRequest other = (AdjustmentRequest) obj;
            // requestKey is not compared, so a copy equals its source even after each has built a
            // different key.
            return (requestId == other.requestId) && (StringUtils.areEqual(symbol, other.symbol)) && (amount == other.amount) && StringUtils.areEqual(startDate, other.startDate) && StringUtils.areEqual(endDate, other.endDate) && StringUtils.areEqual(product, other.product) && (StringUtils.areEqual(account, other.account));
        }
        return false;
    }

    public CancelQuery createCancelQuery() {
        // Uses the same key as the query; product type and currency are fixed to
        // FieldSet.DEFAULT_TYPE and "USD" rather than taken from this request.
        return new CancelQuery(getRequestKey().toString(), symbol, amount, FieldSet.DEFAULT_TYPE, "USD");
    }
}
