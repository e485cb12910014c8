/*
 * A fixed set of four metric types, each registered by upper-cased name in a map so that
 * fromString can find one from text regardless of case.
 */
package feature.calendars.content.data;

import java.util.HashMap;
import java.util.Map;

import jutils.StringUtils;

public class MetricType {

    /**
     * This declaration must stay above the constants. Static fields initialise in textual order
     * and each constructor writes into this map, so the map would still be null otherwise.
     */
    private static final Map VALUES_BY_NAME = new HashMap();
    public static final MetricType REVENUE = new MetricType("Revenue");
    public static final MetricType EPS = new MetricType("EPS");
    public static final MetricType FFO = new MetricType("FFO");
    public static final MetricType OTHER = new MetricType("Other");

    private final String name;

    private MetricType(String name) {
        this.name = name;
        VALUES_BY_NAME.put(name.toUpperCase(), this);
    }

    /**
     * For example, "eps" and "EPS" both give EPS, and text with no match gives null.
     */
    public static MetricType fromString(String s) {
        s = StringUtils.nullToEmpty(s);
        return (MetricType) VALUES_BY_NAME.get(s.toUpperCase());
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
