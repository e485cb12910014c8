package feature.calendars.content.data;

import jutils.StringUtils;

import org.jdom.Element;

/**
 * A dividend (DIVIDEND): its declaration, payment, record and ex-dividend dates, the payment
 * amount, the annualized amount and a description.
 */
public class DividendEvent extends Distribution
{
   private CalendarDate exDividendDate = new CalendarDate(null, DateTimeType.DNS);
   private ActualValue paymentAmount;
   private ActualValue annualizedAmount;

   public CalendarDate getExDividendDate() { return exDividendDate; }

   public ActualValue getPaymentAmount() { return paymentAmount; }

   public ActualValue getAnnualizedAmount() { return annualizedAmount; }

   private DividendEvent() {}

   /** Dates that are absent are empty (DNS, no date), never null. */
   public static DividendEvent fromElement(Element element)
   {
      return (DividendEvent) new DividendEvent().readElement(element);
   }

   @Override
   void read(String name, Element e)
   {
      if (StringUtils.equals(name, XmlParser2.EX_DIVIDEND_DATE_TAG))
         exDividendDate = CalendarDate.fromElement(e);
      else if (StringUtils.equals(name, XmlParser2.PAYMENT_AMOUNT_TAG))
         paymentAmount = ActualValue.fromElement(e);
      else if (StringUtils.equals(name, XmlParser2.ANNUALIZED_PAYMENT_AMOUNT_TAG))
         annualizedAmount = ActualValue.fromElement(e);
   }

   @Override
   public String toString()
   {
      return super.toString() + " exDividend=" + exDividendDate + " amount=" + paymentAmount + " annualized=" + annualizedAmount + "}";
   }
}
