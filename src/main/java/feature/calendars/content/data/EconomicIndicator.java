/*
 * Reads an economic indicator from an XML element: texts for name, unit, scale, period and data
 * stream mnemonic, three numeric values, a millisecond timestamp and a ClassificationList. The
 * period is kept as read and is also normalized by trying PERIOD_PARSERS in order, where the first
 * converter that returns a value wins.
 */
package feature.calendars.content.data;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import jutils.StringUtils;

import org.jdom.Element;

public class EconomicIndicator
{
   /** Timestamp format with milliseconds and a literal 'Z' suffix */
   private static final DateFormat ISO_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
   /**
    * Order matters because normalizePeriod stops at the first non-null result. Any text starting
    * with "Q" is taken as a quarter before a date pattern is tried, and the leading-text form
    * comes last. Example: "w/o Mar. 05, 2010" matches the second entry and gives "w/o 03/05/10".
    */
   private static final PeriodFormat[] PERIOD_PARSERS = {
      new QuarterPeriodFormat(null),
      new PeriodFormat("'w/o 'MMM'. 'dd', 'yyyy", "'w/o 'MM/dd/yy", null),
      new PeriodFormat("'Biweekly 'MMM'. 'dd', 'yyyy", "'b/w 'MM/dd/yy", null),
      new PeriodFormat("MMM'. 'dd', 'yyyy", "MM/dd/yy", null),
      new PeriodFormat("MMM'. 'yyyy", "MM/yy", null),
      // A date that follows leading text
      new SpacedPeriodFormat("MMM'. 'dd', 'yyyy", "MM/dd/yy", null)
   };
   private String unit;
   private String name;
   private String scale;
   private String period;
   private String normalizedPeriod;
   /**
    * Double.MAX_VALUE stays in each of these three values when its element is absent, so it marks
    * a missing value rather than zero.
    */
   private double priorValue = Double.MAX_VALUE;
   private double actualValue = Double.MAX_VALUE;
   private double expectedValue = Double.MAX_VALUE;
   private Date lastUpdate;
   private String dataStreamMnemonic;
   private ClassificationList classifications;
   
   public String getUnit() { return unit; }
   public String getName() { return name; }
   public String getScale() { return scale; }
   public String getPeriod() { return period; }
   public String getNormalizedPeriod() { return normalizedPeriod; }
   public double getPriorValue() { return priorValue; }
   public double getActualValue() { return actualValue; }
   public double getExpectedValue() { return expectedValue; }
   public Date getLastUpdate() { return lastUpdate; }
   public String getDataStreamMnemonic() { return dataStreamMnemonic; }
   public ClassificationList getClassifications() { return classifications; }
   private EconomicIndicator() {}
   
   public static EconomicIndicator fromElement(Element element)
   {
      EconomicIndicator result = new EconomicIndicator();
      for (Object node : element.getContent()) {
         if (!(node instanceof Element))
            continue;
         Element ele = (Element) node;
         String name = ele.getName();
         if (StringUtils.isEqual(name, "INDICATORNAME"))
            result.name = ele.getText();
         else if (StringUtils.isEqual(name, "UNIT"))
            result.unit = ele.getText();
         else if (StringUtils.isEqual(name, "SCALE"))
            result.scale = ele.getText();
         else if (StringUtils.isEqual(name, "PERIOD")) {
            result.period = ele.getText();
            result.normalizedPeriod = normalizePeriod(ele.getText());
         } else if (StringUtils.isEqual(name, "PRIORVALUE"))
            result.priorValue = XmlParser2.parseDouble(ele);
         else if (StringUtils.isEqual(name, "ACTUALVALUE"))
            result.actualValue = XmlParser2.parseDouble(ele);
         else if (StringUtils.isEqual(name, "EXPECTEDVALUE"))
            result.expectedValue = XmlParser2.parseDouble(ele);
         else if (StringUtils.isEqual(name, "LASTUPDATE"))
            result.lastUpdate = XmlParser2.parseDateElement(ISO_DATE_FORMAT, ele);
         else if (StringUtils.isEqual(name, "CLASSIFICATIONS"))
            result.classifications = ClassificationList.fromElement(ele);
         else if (StringUtils.isEqual(name, "DATASTREAMMNEMONIC"))
            result.dataStreamMnemonic = ele.getText();
      }
      return result;
   }
   
   private static String normalizePeriod(String source)
   {
      // Null or empty text is returned as is. Otherwise result holds the output of the last parser
      // tried, so when no parser converts, the normalized period is null. A match gets a trailing
      // space, so "Q1 2010" becomes "Q1'10 ".
      String result = source;
      if (StringUtils.isNotEmpty(result))
         loop: {
         for (PeriodFormat p : PERIOD_PARSERS)
         {
            result = p.convert(source);
            if (result != null)
            {
               result = result + ' ';
               break loop;
            }
         }
      }
      return result;
   }
   
   @Override
   public String toString() {
      return "{unit=" + unit +
            " name=" + name +
            " scale=" + scale +
            " period=" + period +
            " priorValue=" + priorValue +
            " actualValue=" + actualValue +
            " expectedValue=" + expectedValue +
            " lastUpdate=" + lastUpdate +
            " dataStreamMnemonic=" + dataStreamMnemonic +
            " classifications=" + classifications + '}';
   }
}
