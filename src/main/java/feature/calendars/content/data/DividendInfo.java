package feature.calendars.content.data;

import jutils.StringUtils;

import org.jdom.Element;

/**
 * A stock split (SPLIT): its declaration, payment, record and ex-distribution dates, the split
 * ratio ("3:2" or a number, read as new shares per old share) and a description.
 */
public class DividendInfo extends Distribution
{
   private CalendarDate exDistributionDate;
   private double splitRatio = Double.MAX_VALUE;

   /** Null when the split has no ex-distribution date. */
   public CalendarDate getExDistributionDate() { return exDistributionDate; }

   public double getSplitRatio() { return splitRatio; }

   private DividendInfo() {}

   /** Dates other than the ex-distribution date are empty (DNS, no date) when absent. */
   public static DividendInfo fromElement(Element element)
   {
      return (DividendInfo) new DividendInfo().readElement(element);
   }

   @Override
   void read(String name, Element e)
   {
      if (StringUtils.equals(name, XmlParser2.EX_DISTRIBUTION_DATE_TAG))
         exDistributionDate = CalendarDate.fromElement(e);
      else if (StringUtils.equals(name, XmlParser2.SPLIT_RATIO_TAG))
         splitRatio = parseRatio(e.getTextTrim());
   }

   // "3:2" gives 1.5, "2" gives 2; unreadable text gives Double.MAX_VALUE
   private static double parseRatio(String text)
   {
      try
      {
         int colon = text.indexOf(':');
         return colon < 0 ? Double.parseDouble(text)
               : Double.parseDouble(text.substring(0, colon)) / Double.parseDouble(text.substring(colon + 1));
      }
      catch (NumberFormatException e)
      {
         StringUtils.log("Cannot parse split ratio: " + text);
         return Double.MAX_VALUE;
      }
   }

   @Override
   public String toString()
   {
      return super.toString() + " exDistribution=" + exDistributionDate + " ratio=" + splitRatio + "}";
   }
}
