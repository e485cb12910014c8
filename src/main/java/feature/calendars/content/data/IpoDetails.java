/*
 * Builds one IPO detail record from a JDOM element by matching its direct children against the
 * upper-case tag constants in XmlParser2. Nested structures are passed to the fromElement
 * factories of ExpectedPrice, CalendarDate and LeadCompany. The business description sits one
 * level deeper, so parseDescription pulls it from an inner DESCRIPTION child. Fields whose tags
 * never appear keep their defaults: null for objects and strings, 0 for numberOfShares and
 * Double.MAX_VALUE for amtOfferingSize.
 */
package feature.calendars.content.data;

import java.util.Iterator;

import jutils.StringUtils;

import org.jdom.Element;

public class IpoDetails {

    /**
     * Stays 0 when the tag is absent. Becomes Integer.MAX_VALUE when the tag is present with empty
     * or non-numeric text, because that is the value parseInt returns.
     */
    private int numberOfShares;
    /**
     * Double.MAX_VALUE both when the tag is absent and when its text cannot be parsed.
     */
    private double amtOfferingSize = Double.MAX_VALUE;
    private ExpectedPrice amtExpPriceHigh;
    private ExpectedPrice amtExpPriceLow;
    private String exchange;
    private CalendarDate filingDate;
    private String formFiled;
    private String businessDescription;
    private String proposedTicker;
    private LeadCompany leadUnderCompany;

    public int getNumberOfShares() {
        return numberOfShares;
    }

    public double getAmtOfferingSize() {
        return amtOfferingSize;
    }

    public ExpectedPrice getAmtExpPriceHigh() {
        return amtExpPriceHigh;
    }

    public ExpectedPrice getAmtExpPriceLow() {
        return amtExpPriceLow;
    }

    public String getExchange() {
        return exchange;
    }

    public CalendarDate getFilingDate() {
        return filingDate;
    }

    public String getFormFiled() {
        return formFiled;
    }

    public String getBusinessDescription() {
        return businessDescription;
    }

    public String getProposedTicker() {
        return proposedTicker;
    }

    public LeadCompany getLeadUnderCompany() {
        return leadUnderCompany;
    }

    private IpoDetails() {
    }

    /**
     * Non-element content and unlisted tags are ignored. When a tag repeats, its later occurrence
     * replaces the earlier value, including the nested objects.
     */
    public static IpoDetails fromElement(Element element) {
        IpoDetails result = new IpoDetails();
        Iterator i = element.getContent().iterator();
        while (i.hasNext()) {
            Object o = i.next();
            if (o instanceof Element) {
                Element e = (Element) o;
                String name = e.getName();
                if (StringUtils.equals(name, XmlParser2.NUMBER_OF_SHARES_TAG)) {
                    result.numberOfShares = XmlParser2.parseInt(e);
                } else if (StringUtils.equals(name, XmlParser2.AMT_OFFERING_SIZE_TAG)) {
                    result.amtOfferingSize = XmlParser2.parseDouble(e);
                } else if (StringUtils.equals(name, XmlParser2.AMT_EXP_PRICE_HIGH_TAG)) {
                    result.amtExpPriceHigh = ExpectedPrice.fromElement(e);
                } else if (StringUtils.equals(name, XmlParser2.AMT_EXP_PRICE_LOW_TAG)) {
                    result.amtExpPriceLow = ExpectedPrice.fromElement(e);
                } else if (StringUtils.equals(name, XmlParser2.EXCHANGE_TAG)) {
                    result.exchange = e.getText();
                } else if (StringUtils.equals(name, XmlParser2.FILING_DATE_TAG)) {
                    result.filingDate = CalendarDate.fromElement(e);
                } else if (StringUtils.equals(name, XmlParser2.FORM_FILED_TAG)) {
                    result.formFiled = e.getText();
                } else if (StringUtils.equals(name, XmlParser2.BUSINESS_DESCRIPTION_TAG)) {
                    // The BUSINESSDESCRIPTION element's own text is never read; only its
                    // DESCRIPTION child counts.
                    result.businessDescription = parseDescription(e);
                } else if (StringUtils.equals(name, XmlParser2.PROPOSED_TICKER_TAG)) {
                    result.proposedTicker = e.getText();
                } else if (StringUtils.equals(name, XmlParser2.LEAD_UNDER_COMPANY_TAG)) {
                    result.leadUnderCompany = LeadCompany.fromElement(e);
                }
            }
        }
        return result;
    }

    /**
     * Scans the direct children of e and returns the text of the last DESCRIPTION child. Returns
     * null when e has no such child.
     */
    private static String parseDescription(Element e) {
        String result = null;
        Iterator i = e.getContent().iterator();
        while (i.hasNext()) {
            Object o = i.next();
            if (o instanceof Element) {
                Element element = (Element) o;
                String name = element.getName();
                if (StringUtils.equals(name, XmlParser2.DESCRIPTION_TAG)) {
                    result = element.getText();
                }
            }
        }
        return result;
    }

    @Override
    public String toString() {
        // Nested objects are printed through their own toString, and absent ones print as "null".
        // The business description comes last.
        return "numberOfShares=" + numberOfShares + " amtOfferingSize=" +
                amtOfferingSize + " amtExpPriceHigh=" + amtExpPriceHigh +
                " amtExpPriceLow=" + amtExpPriceLow + " exchange=" + exchange +
                " filingDate=" + filingDate + " formFiled=" + formFiled +
                " proposedTicker=" + proposedTicker + " leadUnderCompany=" +
                leadUnderCompany + " businessDescription=" + businessDescription;
    }
}
