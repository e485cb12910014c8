package feature.calendars.content.data;

import org.jdom.Element;

/**
 * An expected offering price (AMTEXPPRICEHIGH, AMTEXPPRICELOW) with its currency; an absent or
 * unreadable price is Double.MAX_VALUE.
 */
public class ExpectedPrice
{
   private double value = Double.MAX_VALUE;
   private String currency;

   public double getValue() { return value; }

   public String getCurrency() { return currency; }

   private ExpectedPrice() {}

   public static ExpectedPrice fromElement(Element element)
   {
      ExpectedPrice result = new ExpectedPrice();
      result.value = XmlParser2.parseDouble(element);
      result.currency = element.getAttributeValue(XmlParser2.CURRENCY_CODE_ATTR);
      return result;
   }

   @Override
   public String toString()
   {
      return value + (currency != null ? " " + currency : "");
   }
}
