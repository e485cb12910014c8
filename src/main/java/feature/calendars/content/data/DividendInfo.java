package feature.calendars.content.data;

import java.util.Iterator;

import jutils.StringUtils;

import org.jdom.Element;

/**
 * A stock split (SPLIT): its declaration, payment, record and ex-distribution dates, the split
 * ratio ("3:2" or a number, read as new shares per old share) and a description.
 */
public class DividendInfo
{
   private CalendarDate declarationDate;
   private CalendarDate paymentDate;
   private CalendarDate recordDate;
   private CalendarDate exDistributionDate;
   private double splitRatio = Double.MAX_VALUE;
   private String description;

   public CalendarDate getDeclarationDate() { return declarationDate; }

   public CalendarDate getPaymentDate() { return paymentDate; }

   public CalendarDate getRecordDate() { return recordDate; }

   /** Null when the split has no ex-distribution date. */
   public CalendarDate getExDistributionDate() { return exDistributionDate; }

   public double getSplitRatio() { return splitRatio; }

   public String getDescription() { return description; }

   private DividendInfo() {}

   /** Dates other than the ex-distribution date are empty (DNS, no date) when absent. */
   public static DividendInfo fromElement(Element element)
   {
      DividendInfo result = new DividendInfo();
      CalendarDate none = new CalendarDate(null, DateTimeType.DNS);
      result.declarationDate = result.paymentDate = result.recordDate = none;
      for (Iterator i = element.getChildren().iterator(); i.hasNext();)
      {
         Element e = (Element) i.next();
         String name = e.getName();
         if (StringUtils.equals(name, XmlParser2.DECLARATION_DATE_TAG))
            result.declarationDate = CalendarDate.fromElement(e);
         else if (StringUtils.equals(name, XmlParser2.PAYMENT_DATE_TAG))
            result.paymentDate = CalendarDate.fromElement(e);
         else if (StringUtils.equals(name, XmlParser2.RECORD_DATE_TAG))
            result.recordDate = CalendarDate.fromElement(e);
         else if (StringUtils.equals(name, XmlParser2.EX_DISTRIBUTION_DATE_TAG))
            result.exDistributionDate = CalendarDate.fromElement(e);
         else if (StringUtils.equals(name, XmlParser2.SPLIT_RATIO_TAG))
            result.splitRatio = parseRatio(e.getTextTrim());
         else if (StringUtils.equals(name, XmlParser2.DESCRIPTION_TAG))
            result.description = e.getText();
      }
      return result;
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
      return "{declared=" + declarationDate + " payment=" + paymentDate + " record=" + recordDate
            + " exDistribution=" + exDistributionDate + " ratio=" + splitRatio + " description=" + description + "}";
   }
}
