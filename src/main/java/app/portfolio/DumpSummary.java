/*
 * Holds the header of one data dump: values keyed by tag, built from a raw map, plus a numeric
 * type and six settable text fields. The constructor renames the raw keys dumpDate, products,
 * markets and dumpTimeStr to their HeaderTags keys and normalizes the time, so getValue is queried
 * by tag. isComplete depends on type: type 200 is complete only when hasData finds a set text
 * field, and any other type counts as complete.
 */
package app.portfolio;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import jutils.StringUtils;
import trader.common.tag.HeaderTags;

public class DumpSummary {
    public static final int KIND_1 = -1;
    public static final int KIND_2 = -2;
    public static final int KIND_3 = -3;

    /**
     * Returns the internal array of the four tag keys in the order products, markets, dump date,
     * dump time.
     */
    public String[] getTags() {
        return tags;
    }

    public int getType() {
        return type;
    }

    public String getProducts() {
        return products;
    }

    public String getMarkets() {
        return markets;
    }

    public String getDumpDate() {
        return dumpDate;
    }

    public String getDumpTime() {
        return dumpTime;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public void setProducts(String products) {
        this.products = products;
    }

    public void setMarkets(String markets) {
        this.markets = markets;
    }

    public void setDumpDate(String dumpDate) {
        this.dumpDate = dumpDate;
    }

    public void setDumpTime(String dumpTime) {
        this.dumpTime = dumpTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Queries by tag key, so raw names such as dumpDate return null after being renamed. Keys the
     * constructor does not rename are found under their raw names.
     */
    public String getValue(String tag) {
        return (String) values.get(tag);
    }

    public boolean isComplete() {
        if (Position2.mode == 0) {
            if (this.type == 200) return hasData();
            return true;
        }
        return (this.type & 1) != 0;
    }

    /**
     * True when any of the six settable text fields is non-null; the values built by the
     * constructor are not consulted.
     */
    public boolean hasData() {
        if (Position2.mode == 0) {
            if (products != null) {
                return true;
            }
        }

        if (Position2.mode == 0) {
            if (markets != null) {
                return true;
            }
        }

        if (Position2.mode == 0) {
            if (dumpDate != null) {
                return true;
            }
        }

        if (Position2.mode == 0) {
            if (dumpTime != null) {
                return true;
            }
        }

        if (Position2.mode == 0) {
            if (status != null) {
                return true;
            }
        }

        if (Position2.mode == 0) {
            if (message != null) {
                return true;
            }
        }

        return false;
    }

    public DumpSummary(Map map, int type) {
        this.tags = new String[]{HeaderTags.PRODUCTS.key(), HeaderTags.MARKETS.key(),
                HeaderTags.DUMP_DATE.key(), HeaderTags.DUMP_TIME.key()};
        this.values = new HashMap();

        // Raw keys other than the four handled below are stored unchanged.
        for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) map.entrySet()) {
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();

            // Dump keys are stored under their tag names.
            if (Position2.mode == 0) {
                if ("dumpDate".equals(mapKey)) {
                    mapKey = HeaderTags.DUMP_DATE.key();
                } else if ("products".equals(mapKey)) {
                    mapKey = HeaderTags.PRODUCTS.key();
                } else if ("markets".equals(mapKey)) {
                    mapKey = HeaderTags.MARKETS.key();
                } else if ("dumpTimeStr".equals(mapKey)) {
                    mapKey = HeaderTags.DUMP_TIME.key();
                    // trim needs a non-null value. A blank time becomes the UNSPECIFIED key and
                    // the exact text "162000" becomes the END_OF_DAY key; for example, " 093000 "
                    // is stored as "093000".
                    mapValue = mapValue.trim();
                    if (StringUtils.isEmpty(mapValue)) {
                        mapValue = HeaderTags.UNSPECIFIED.key();
                    } else if ("162000".equals(mapValue)) {
                        mapValue = HeaderTags.END_OF_DAY.key();
                    }
                }
            }

            values.put(mapKey, mapValue);
        }

        if (Position2.mode == 0) {
            // Ensures a dump time entry exists: a map without dumpTimeStr gets the UNSPECIFIED
            // key.
            if (!values.containsKey(HeaderTags.DUMP_TIME.key())) {
                values.put(HeaderTags.DUMP_TIME.key(), HeaderTags.UNSPECIFIED.key());
            }
        }

        this.type = type;
    }

    private final Map values;
    private final String[] tags;
    private final int type;

    private String products;

    private String markets;

    private String dumpDate;

    private String dumpTime;

    private String status;

    private String message;
}
