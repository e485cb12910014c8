package feature.calendars.content.data;

import org.jdom.Element;

/**
 * An amount with its currency (VALUEUNITCURRENCY, PAYMENTAMOUNT...): a value, a low..high range,
 * or both. The text of the element, or its VALUE child, is the value; LOWVALUE and HIGHVALUE the
 * range; the currencyCode attribute the currency. Absent numbers are Double.MAX_VALUE.
 */
public class ActualValue
{
   private double value = Double.MAX_VALUE;
   private double low = Double.MAX_VALUE;
   private double high = Double.MAX_VALUE;
   private String currency;

   public double getValue() { return value; }

   public double getLow() { return low; }

   public double getHigh() { return high; }

   public String getCurrency() { return currency; }

   /** The value, or the middle of the range when only the range is given. */
   public double getAmount()
   {
      if (value != Double.MAX_VALUE || low == Double.MAX_VALUE || high == Double.MAX_VALUE)
         return value;
      return (low + high) / 2;
   }

   private ActualValue() {}

   public static ActualValue fromElement(Element element)
   {
      ActualValue result = new ActualValue();
      result.currency = element.getAttributeValue(XmlParser2.CURRENCY_CODE_ATTR);
      Element v = element.getChild(XmlParser2.VALUE_TAG);
      if (v != null)
         result.value = XmlParser2.parseDouble(v);
      else if (element.getTextTrim().length() > 0)
         result.value = XmlParser2.parseDouble(element);
      result.low = XmlParser2.parseDouble(element.getChild(XmlParser2.LOW_VALUE_TAG));
      result.high = XmlParser2.parseDouble(element.getChild(XmlParser2.HIGH_VALUE_TAG));
      return result;
   }

   @Override
   public String toString()
   {
      return "{value=" + value + " low=" + low + " high=" + high + " currency=" + currency + "}";
   }
}
