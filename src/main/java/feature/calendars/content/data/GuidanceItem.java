package feature.calendars.content.data;

import java.util.Iterator;

import jutils.StringUtils;

import org.jdom.Element;

/**
 * One guidance of a company (GUIDANCE): what it guides (TYPE), for which period (PERIOD), the
 * guided value or low..high range (VALUEUNITCURRENCY) and its qualifiers (QUALIFIERLIST).
 */
public class GuidanceItem
{
   private ItemType type = ItemType.OTHER;
   private Period period;
   private ActualValue value;
   private QualifierList qualifiers;

   public ItemType getType() { return type; }

   public Period getPeriod() { return period; }

   public ActualValue getValue() { return value; }

   /** The guided range: the value read as low..high. */
   public ActualValue getRange() { return value; }

   public QualifierList getQualifiers() { return qualifiers; }

   /** The qualifiers, by which guidance items are labelled and sorted. */
   public QualifierList getLabel() { return qualifiers; }

   private GuidanceItem() {}

   public static GuidanceItem fromElement(Element element)
   {
      GuidanceItem result = new GuidanceItem();
      for (Iterator i = element.getChildren().iterator(); i.hasNext();)
      {
         Element e = (Element) i.next();
         String name = e.getName();
         if (StringUtils.equals(name, XmlParser2.TYPE_TAG))
            result.type = ItemType.fromCode(e.getText());
         else if (StringUtils.equals(name, XmlParser2.PERIOD_TAG))
            result.period = Period.fromElement(e);
         else if (StringUtils.equals(name, XmlParser2.VALUE_UNIT_CURRENCY_TAG))
            result.value = ActualValue.fromElement(e);
         else if (StringUtils.equals(name, XmlParser2.QUALIFIER_LIST_TAG))
            result.qualifiers = QualifierList.fromElement(e);
      }
      return result;
   }

   @Override
   public String toString()
   {
      return "{type=" + type + " period=" + period + " value=" + value + " qualifiers=" + qualifiers + "}";
   }
}
