/*
 * Builds one earnings-estimate record from a JDOM element by matching each direct child against
 * the short tag names below and storing its parsed text in the matching field. Instances come only
 * from the static factory fromElement, because the constructor is private. The factory walks the
 * children once and hands each recognised tag to a parse helper in XmlParser2. Fields whose tags
 * never appear keep their starting values: Double.MAX_VALUE for doubles, zero for ints and the
 * timestamp, and null for the two strings.
 */
package feature.calendars.content.data;

import java.util.Iterator;

import jutils.StringUtils;

import org.jdom.Element;

public class EarningsEstimate {

    /**
     * Each name maps to exactly one field in fromElement, and matching is exact. RESTATED_TAG is
     * "P" and PREVIOUS_TAG is "PR", so these two similar names lead to different fields.
     */
    private final static String TIMESTAMP_TAG = "T";
    private final static String ID_TAG = "I";
    private final static String NAME_TAG = "N";
    private final static String ACTUAL_TAG = "A";
    private final static String PREVIOUS_TAG = "PR";
    private final static String RESTATED_TAG = "P";
    private final static String ESTIMATED_TAG = "E";
    private final static String SUSPECT_TAG = "S";
    private final static String ACTUAL_CORRECTED_TAG = "AC";
    private final static String PREVIOUS_CORRECTED_TAG = "PC";
    private final static String HIGH_TAG = "H";
    private final static String LOW_TAG = "L";
    private final static String RESTATED_HIGH_TAG = "PH";
    private final static String RESTATED_LOW_TAG = "PL";
    private final static String PREVIOUS_HIGH_TAG = "PRH";
    private final static String PREVIOUS_LOW_TAG = "PRL";
    private final static String ESTIMATED_HIGH_TAG = "EH";
    private final static String ESTIMATED_LOW_TAG = "EL";
    private final static String UNIT_TAG = "U";

    /**
     * Stays 0 when the T tag is absent. Becomes Long.MAX_VALUE when the tag is present but its
     * text is empty or not a whole number.
     */
    private long timestamp;
    private int id;
    /**
     * Double.MAX_VALUE marks a value that was not supplied. XmlParser2.parseDouble returns the
     * same number for empty or unparsable text, so callers cannot tell a missing tag from a bad
     * one.
     */
    private double actual = Double.MAX_VALUE;
    private double previous = Double.MAX_VALUE;
    private double estimated = Double.MAX_VALUE;
    /**
     * suspect, actualCorrected and previousCorrected stay 0 when their tags are absent. They
     * become Integer.MAX_VALUE when a tag is present but its text is empty or non-numeric, so 0
     * and MAX_VALUE mean different things.
     */
    private int suspect;
    private int actualCorrected;
    private int previousCorrected;
    private double high = Double.MAX_VALUE;
    private double low = Double.MAX_VALUE;
    private double previousHigh = Double.MAX_VALUE;
    private double previousLow = Double.MAX_VALUE;
    private double estimatedHigh = Double.MAX_VALUE;
    private double estimatedLow = Double.MAX_VALUE;
    private double restated = Double.MAX_VALUE;
    private double restatedHigh = Double.MAX_VALUE;
    private double restatedLow = Double.MAX_VALUE;
    /**
     * Both strings stay null when their tags are absent.
     */
    private String name;
    private String unit;

    public long getTimestamp() {
        return timestamp;
    }

    public int getId() {
        return id;
    }

    public double getActual() {
        return actual;
    }

    public double getPrevious() {
        return previous;
    }

    public double getEstimated() {
        return estimated;
    }

    public int getSuspect() {
        return suspect;
    }

    public int getActualCorrected() {
        return actualCorrected;
    }

    public int getPreviousCorrected() {
        return previousCorrected;
    }

    public double getHigh() {
        return high;
    }

    public double getLow() {
        return low;
    }

    public double getPreviousHigh() {
        return previousHigh;
    }

    public double getPreviousLow() {
        return previousLow;
    }

    public double getEstimatedHigh() {
        return estimatedHigh;
    }

    public double getEstimatedLow() {
        return estimatedLow;
    }

    public double getRestated() {
        return restated;
    }

    public double getRestatedHigh() {
        return restatedHigh;
    }

    public double getRestatedLow() {
        return restatedLow;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    private EarningsEstimate() {
    }

    /**
     * Only direct children of element are read. Text, comments and other non-element content are
     * skipped, and unlisted tags are ignored. A tag that appears twice overwrites the earlier
     * value, so the last one wins.
     */
    public static EarningsEstimate fromElement(Element element) {
        EarningsEstimate result = new EarningsEstimate();
        Iterator i = element.getContent().iterator();
        while (i.hasNext()) {
            Object o = i.next();
            if (o instanceof Element) {
                Element e = (Element) o;
                String name = e.getName();
                if (StringUtils.equals(name, TIMESTAMP_TAG)) {
                    result.timestamp = XmlParser2.parseLong(e);
                } else if (StringUtils.equals(name, ID_TAG)) {
                    // The int and long fields fail on padded text such as " 5" and fall back to
                    // MAX_VALUE, because Integer.parseInt does not trim. The double fields accept
                    // it, because Double.parseDouble trims surrounding whitespace.
                    result.id = XmlParser2.parseInt(e);
                } else if (StringUtils.equals(name, ACTUAL_TAG)) {
                    result.actual = XmlParser2.parseDouble(e);
                } else if (StringUtils.equals(name, PREVIOUS_TAG)) {
                    result.previous = XmlParser2.parseDouble(e);
                } else if (StringUtils.equals(name, ESTIMATED_TAG)) {
                    result.estimated = XmlParser2.parseDouble(e);
                } else if (StringUtils.equals(name, SUSPECT_TAG)) {
                    result.suspect = XmlParser2.parseInt(e);
                } else if (StringUtils.equals(name, ACTUAL_CORRECTED_TAG)) {
                    result.actualCorrected = XmlParser2.parseInt(e);
                } else if (StringUtils.equals(name, PREVIOUS_CORRECTED_TAG)) {
                    result.previousCorrected = XmlParser2.parseInt(e);
                } else if (StringUtils.equals(name, HIGH_TAG)) {
                    result.high = XmlParser2.parseDouble(e);
                } else if (StringUtils.equals(name, LOW_TAG)) {
                    result.low = XmlParser2.parseDouble(e);
                } else if (StringUtils.equals(name, PREVIOUS_HIGH_TAG)) {
                    result.previousHigh = XmlParser2.parseDouble(e);
                } else if (StringUtils.equals(name, PREVIOUS_LOW_TAG)) {
                    result.previousLow = XmlParser2.parseDouble(e);
                } else if (StringUtils.equals(name, ESTIMATED_HIGH_TAG)) {
                    result.estimatedHigh = XmlParser2.parseDouble(e);
                } else if (StringUtils.equals(name, ESTIMATED_LOW_TAG)) {
                    result.estimatedLow = XmlParser2.parseDouble(e);
                } else if (StringUtils.equals(name, NAME_TAG)) {
                    // The name text is stored as-is, with no trimming.
                    result.name = e.getText();
                } else if (StringUtils.equals(name, UNIT_TAG)) {
                    // The unit passes through normalizeScale, so "mln" is stored as "M" and "bln"
                    // as "B". Any other text is kept unchanged.
                    result.unit = XmlParser2.normalizeScale(e.getText());
                } else if (StringUtils.equals(name, RESTATED_TAG)) {
                    result.restated = XmlParser2.parseDouble(e);
                } else if (StringUtils.equals(name, RESTATED_HIGH_TAG)) {
                    result.restatedHigh = XmlParser2.parseDouble(e);
                } else if (StringUtils.equals(name, RESTATED_LOW_TAG)) {
                    result.restatedLow = XmlParser2.parseDouble(e);
                }
            }
        }
        return result;
    }

    @Override
    public String toString() {
        // The name part is left out entirely when name is null, whereas a null unit prints as
        // "unit=null". Unset doubles print as the full sentinel, for example
        // "actual=1.7976931348623157E308".
        return "timestamp=" + timestamp + " id=" + id +
                (name != null ? " name=" + name : "") + " unit=" + unit +
                " actual=" + actual + " previous=" + previous +
                " estimated=" + estimated + " suspect=" + suspect +
                " actualCorrected=" + actualCorrected + " previousCorrected=" + previousCorrected +
                " high=" + high + " low=" + low + " previousHigh=" + previousHigh +
                " previousLow=" + previousLow + " estimatedHigh=" + estimatedHigh +
                " estimatedLow=" + estimatedLow + " restated=" + restated +
                " restatedHigh=" + restatedHigh + " restatedLow=" + restatedLow;
    }
}
