package feature.calendars.content.data;

import java.util.Iterator;

import jutils.StringUtils;

import org.jdom.Element;

/**
 * A dividend (DIVIDEND): its declaration, payment, record and ex-dividend dates, the payment
 * amount, the annualized amount and a description.
 */
public class DividendEvent
{
   private CalendarDate declarationDate;
   private CalendarDate paymentDate;
   private CalendarDate recordDate;
   private CalendarDate exDividendDate;
   private ActualValue paymentAmount;
   private ActualValue annualizedAmount;
   private String description;

   public CalendarDate getDeclarationDate() { return declarationDate; }

   public CalendarDate getPaymentDate() { return paymentDate; }

   public CalendarDate getRecordDate() { return recordDate; }

   public CalendarDate getExDividendDate() { return exDividendDate; }

   public ActualValue getPaymentAmount() { return paymentAmount; }

   public ActualValue getAnnualizedAmount() { return annualizedAmount; }

   public String getDescription() { return description; }

   private DividendEvent() {}

   /** Dates that are absent are empty (DNS, no date), never null. */
   public static DividendEvent fromElement(Element element)
   {
      DividendEvent result = new DividendEvent();
      CalendarDate none = new CalendarDate(null, DateTimeType.DNS);
      result.declarationDate = result.paymentDate = result.recordDate = result.exDividendDate = none;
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
         else if (StringUtils.equals(name, XmlParser2.EX_DIVIDEND_DATE_TAG))
            result.exDividendDate = CalendarDate.fromElement(e);
         else if (StringUtils.equals(name, XmlParser2.PAYMENT_AMOUNT_TAG))
            result.paymentAmount = ActualValue.fromElement(e);
         else if (StringUtils.equals(name, XmlParser2.ANNUALIZED_PAYMENT_AMOUNT_TAG))
            result.annualizedAmount = ActualValue.fromElement(e);
         else if (StringUtils.equals(name, XmlParser2.DESCRIPTION_TAG))
            result.description = e.getText();
      }
      return result;
   }

   @Override
   public String toString()
   {
      return "{declared=" + declarationDate + " payment=" + paymentDate + " record=" + recordDate + " exDividend=" + exDividendDate
            + " amount=" + paymentAmount + " annualized=" + annualizedAmount + " description=" + description + "}";
   }
}
