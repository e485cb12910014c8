/*
 * Holds the XML tag and attribute names shared by the calendar data classes, plus static helpers
 * that turn element text into numbers, dates and scale suffixes. parseStream is the entry point:
 * it parses a stream into a JDOM document and passes it to CalendarContent.fromDocument. The
 * number parsers never throw on bad text; they log it and return their type's MAX_VALUE as a
 * no-value marker. Date parsing sets the time zone on the DateFormat the caller passes in. An
 * instance only carries a CalendarKey source, which none of the static methods read.
 */
package feature.calendars.content.data;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import feature.calendars.content.CalendarContent;
import feature.calendars.content.CalendarKey;

import jutils.StringUtils;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

import twslaunch.jutils.TimeUtils;

public class XmlParser2 {

    /**
     * Attribute keys, kept separate from the element tag names further down.
     */
    public static final String CURRENCY_CODE_KEY = "CurrencyCode";
    public static final String ID_KEY = "Id";
    public static final String PERIOD_KEY = "period";
    public static final String PERIOD_YEAR_KEY = "periodYear";
    public static final String SYMBOL_SET_TAG = "SymbolSet";
    public static final String TYPE_ID_KEY = "TypeId";
    public static final String TYPE_KEY = "Type";
    public static final String TIME_TYPE_KEY = "TimeType";
    public static final String CURRENCY_CODE_ATTR = "currencyCode";
    public static final String PERIOD_TYPE_KEY = "periodType";

    public static final String ESTIMATED_LOW_CODE = "EL";
    public static final String ESTIMATED_CODE = "E";
    public static final String CODE_C_SHORT = "C";
    public static final String CODE_CU_SHORT = "CU";
    public static final String CODE_CN_SHORT = "CN";
    public static final String CODE_C_LONG = "C";
    public static final String CODE_CU_LONG = "CU";
    public static final String CODE_CN_LONG = "CN";

    /**
     * Element tag names, compared by exact string match in the fromElement methods. A constant's
     * value must therefore match the feed's spelling for its field to be filled.
     */
    public static final String EARNINGS_TAG = "EARNINGS";
    public static final String EVENT_TAG = "EVENT";
    public static final String IR_URL_TAG = "IR_URL";
    public static final String CONTACT_TAG = "CONTACT";
    public static final String NAME_TAG = "NAME";
    public static final String PHONE_TAG = "PHONE";
    public static final String TITLE_TAG = "TITLE";
    public static final String EMAIL_TAG = "EMAIL";
    public static final String EARNINGS_RECORD_TAG = "EARNINGSRECORD";
    public static final String FYE_TAG = "FYE";
    public static final String FISCAL_YEAR_TAG = "FISCALYEAR";
    public static final String EARNINGS_NUMBER_TAG = "EARNINGSNUMBER";
    public static final String CALENDAR_QTR_TREND_TAG = "CALENDARQTREND";
    public static final String FISCAL_QTR_TAG = "FISCALQTR";
    public static final String BROKERS_TAG = "BROKERS";
    public static final String DECLARATION_DATE_TAG = "DECLARATIONDATE";
    public static final String PAYMENT_DATE_TAG = "PAYMENTDATE";
    public static final String RECORD_DATE_TAG = "RECORDDATE";
    public static final String EX_DIVIDEND_DATE_TAG = "EXDIVIDENDDATE";
    public static final String PAYMENT_AMOUNT_TAG = "PAYMENTAMOUNT";
    public static final String ANNUALIZED_PAYMENT_AMOUNT_TAG = "ANNYALIZEDPAYMENTAMOUNT";
    public static final String START_DATE_TAG = "STARTDATE";
    public static final String END_DATE_TAG = "ENDDATE";
    public static final String ECONOMICS_TAG = "ECONOMICS";
    public static final String IPO_TAG = "IPO";
    public static final String SPLIT_TAG = "SPLIT";
    public static final String DIVIDEND_TAG = "DIVIDEND";
    public static final String TOUCHPOINT_TAG = "TOUCHPOINT";
    public static final String NUMBER_OF_SHARES_TAG = "NUMBEROFSHARES";
    public static final String AMT_EXP_PRICE_LOW_TAG = "AMTEXPPRICELOW";
    public static final String AMT_EXP_PRICE_HIGH_TAG = "AMTEXPPRICEHIGH";
    public static final String AMT_OFFERING_SIZE_TAG = "AMTOFFERINGSIZE";
    public static final String EXCHANGE_TAG = "EXCHANGE";
    public static final String FILING_DATE_TAG = "FILINGDATE";
    public static final String FORM_FILED_TAG = "FORMFILED";
    public static final String URL_TAG = "URL";
    public static final String EX_DISTRIBUTION_DATE_TAG = "EXDISTRIBUTIONDATE";
    public static final String SECURITY_TAG = "SECURITY";
    public static final String DESCRIPTION_TAG = "DESCRIPTION";
    public static final String SPLIT_RATIO_TAG = "SPLITRATIO";
    public static final String TYPE_TAG = "TYPE";
    public static final String ID_TAG = "ID";
    public static final String PERIOD_TAG = "PERIOD";
    public static final String VALUE_UNIT_CURRENCY_TAG = "VALUEUNITCURRENCY";
    public static final String HIGH_VALUE_TAG = "HIGHVALUE";
    public static final String LOW_VALUE_TAG = "LOWVALUE";
    public static final String VALUE_TAG = "VALUE";
    public static final String TIMESTAMP_TAG = "TIMESTAMP";
    public static final String QUARTER_TAG = "QUARTER";
    public static final String GUIDANCE_LIST_TAG = "GUIDANCELIST";
    public static final String GUIDANCE_TAG = "GUIDANCE";
    public static final String EVENT_ID_TAG = "EVENTID";
    public static final String EVENT_TYPE_TAG = "EVENTTYPE";
    public static final String END_DATE_TIME_TAG = "ENDDATETIME";
    public static final String END_QUALIFIER_TAG = "ENDQUALIFIER";
    public static final String IS_ESTIMATE_TAG = "ISESTIMATE";
    public static final String START_DATE_TIME_TAG = "STARTDATETIME";
    public static final String START_QUALIFIER_TAG = "STARTQUALIFIER";
    public static final String DURATION_TAG = "DURATION";
    public static final String EVENT_NAME_TAG = "EVENTNAME";
    public static final String COUNTRY_CODE_TAG = "COUNTRYCODE";
    public static final String ECONOMIC_HEADLINE_TAG = "ECONOMICHEADLINE";
    public static final String ECONOMIC_INDICATOR_TAG = "ECONOMICINDICATOR";
    public static final String INDICATOR_NAME_TAG = "INDICATORNAME";
    public static final String UNIT_TAG = "UNIT";
    public static final String SCALE_TAG = "SCALE";
    public static final String PRIOR_VALUE_TAG = "PRIORVALUE";
    public static final String LAST_UPDATE_TAG = "LASTUPDATE";
    public static final String CLASSIFICATIONS_TAG = "CLASSIFICATIONS";
    public static final String CLASSIFICATION_TAG = "CLASSIFICATION";
    public static final String DATASTREAM_MNEMONIC_TAG = "DATASTREAMMNEMONIC";
    public static final String BE_TAG = "BE";
    public static final String ACTUAL_LIST_TAG = "ACTUALLIST";
    public static final String ACTUAL_TAG = "ACTUAL";
    public static final String QUALIFIER_LIST_TAG = "QUALIFIERLIST";
    public static final String QUALIFIER_TAG = "QUALIFIER";
    public static final String COMPANY_TAG = "COMPANY";
    public static final String SYMBOL_TAG = "SYMBOL";
    public static final String ACTUAL_VALUE_TAG = "ACTUALVALUE";
    public static final String EXPECTED_VALUE_TAG = "EXPECTEDVALUE";
    public static final String BUSINESS_DESCRIPTION_TAG = "BUSINESSDESCRIPTION";
    public static final String PROPOSED_TICKER_TAG = "PROPOSEDTICKER";
    public static final String LEAD_UNDER_COMPANY_TAG = "LEADUNDERCOMPANY";

    /**
     * The scale words that normalizeScale recognises, each paired with the suffix it is replaced
     * by.
     */
    private static final String MILLIONS_LOWER = "mln";
    private static final String MILLIONS_SUFFIX = "M";

    private static final String BILLIONS_LOWER = "bln";
    private static final String BILLIONS_SUFFIX = "B";

    /**
     * Set once in the constructor and never changed.
     */
    private final CalendarKey source;

    public CalendarKey getSource() {
        return source;
    }

    public XmlParser2(CalendarKey source) {
        this.source = source;
    }

    /**
     * The whole stream is built into an in-memory document before conversion. A JDOMException for
     * malformed XML, or an IOException from reading, passes straight to the caller.
     */
    public static CalendarContent parseStream(InputStream is)
            throws JDOMException, IOException {
        SAXBuilder builder = new SAXBuilder();
        // external entities are not resolved
        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        Document doc = builder.build(is);
        return CalendarContent.fromDocument(doc);
    }

    /**
     * Returns Integer.MAX_VALUE instead of throwing when e is null, its text is empty, or
     * Integer.parseInt rejects the text. For example, "42" gives 42, but " 42" or "4.2" are logged
     * and give MAX_VALUE, because the text is not trimmed.
     */
    public static int parseInt(Element e) {
        int result;
        if (e == null || StringUtils.isEmpty(e.getText())) {
            return Integer.MAX_VALUE;
        }
        try {
            result = Integer.parseInt(e.getText());
        } catch (NumberFormatException x) {
            StringUtils.log("Cannot parse '" + e.getName() + "' as int: " +
                    e.getText());
            return Integer.MAX_VALUE;
        }
        return result;
    }

    /**
     * Follows the same rules as parseInt, with Long.MAX_VALUE as the marker. A number beyond the
     * long range, such as "9223372036854775808", is also logged and returned as the marker.
     */
    public static long parseLong(Element e) {
        long result;
        if (e == null || StringUtils.isEmpty(e.getText())) {
            return Long.MAX_VALUE;
        }
        try {
            result = Long.parseLong(e.getText());
        } catch (NumberFormatException x) {
            StringUtils.log("Cannot parse '" + e.getName() + "' as long: " +
                    e.getText());
            return Long.MAX_VALUE;
        }
        return result;
    }

    /** The element's period year; 0 when it has none or it is not a number. */
    public static int parseYear(Element e) {
        // e must be non-null. The attribute text is trimmed before parsing, so " 15 " gives 15.
        // Unlike the other parsers, nothing is logged on failure.
        String y = e.getAttributeValue(PERIOD_YEAR_KEY);
        try {
            return y == null ? 0 : Integer.parseInt(y.trim());
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    /**
     * Because Double.parseDouble trims whitespace, " 1.5" parses here even though parseInt rejects
     * the equivalent padded text. "NaN" and "Infinity" are accepted and returned as those values
     * rather than as the marker.
     */
    public static double parseDouble(Element e) {
        double result;
        if (e == null || StringUtils.isEmpty(e.getText())) {
            return Double.MAX_VALUE;
        }
        try {
            result = Double.parseDouble(e.getText());
        } catch (NumberFormatException x) {
            StringUtils.log("Cannot parse '" + e.getName() + "' as double: " +
                    e.getText());
            return Double.MAX_VALUE;
        }
        return result;
    }

    /**
     * Returns null when the string is empty or df is null. Otherwise it assigns
     * TimeUtils.TIME_ZONE to df before parsing, and the caller's DateFormat keeps that zone
     * afterward.
     */
    public static Date parseDate(DateFormat df, String dateString)
            throws ParseException {
        if (!StringUtils.isEmpty(dateString) && df != null) {
            df.setTimeZone(TimeUtils.TIME_ZONE);
            return parseDateWithSuffix(df, dateString);
        }
        return null;
    }

    /**
     * First tries df.parseObject on the whole string. If that fails and the string has no '.', it
     * retries once with df.parse on an altered string. If the string already has a '.', it
     * rethrows the first error. The retry can throw its own ParseException, which also reaches the
     * caller.
     */
    public static Date parseDateWithSuffix(DateFormat df, String dateString)
            throws ParseException {
        if (!StringUtils.isEmpty(dateString)) {
            if (df == null) {
                return null;
            }
            Date result;
            try {
                result = (Date) df.parseObject(dateString);
            } catch (ParseException x) {
                // retry with a ".0" fraction inserted before the last character
                if (dateString.indexOf('.') == -1) {
                    // Drops the last character, appends ".0", and restores a trailing Z if there
                    // was one. For example, "12:30:45Z" becomes "12:30:45.0Z".
                    String newDate = dateString.substring(0,
                            dateString.length() - 1) + ".0" +
                            ((dateString.indexOf('Z') == dateString.length() - 1) ?
                                    "Z" : "");
                    return df.parse(newDate);
                } else throw x;
            }
            return result;
        }
        return null;
    }

    /**
     * Turns a ParseException into a log line and a null result. Callers therefore get null alike
     * for a null format, a null element, empty text or unreadable text.
     */
    public static Date parseDateElement(DateFormat df, Element e) {
        if (df != null && e != null) {
            try {
                return XmlParser2.parseDate(df, e.getText());
            } catch (ParseException x) {
                StringUtils.log("Cannot parse '" + e.getName() + "' as date: " +
                        e.getText());
            }
        }
        return null;
    }

    /**
     * "mln" becomes "M" and "bln" becomes "B"; any other value is returned unchanged.
     */
    public static String normalizeScale(String scale) {
        return StringUtils.equals(scale, MILLIONS_LOWER) ? MILLIONS_SUFFIX :
                StringUtils.equals(scale, BILLIONS_LOWER) ? BILLIONS_SUFFIX : scale;
    }
}
