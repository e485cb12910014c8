package feature.calendars.content.data;

import java.util.Iterator;

import jutils.StringUtils;

import org.jdom.Element;

/**
 * What a dividend and a split share: the declaration, payment and record dates (empty, DNS with no
 * date, when absent) and a description; read() takes the children of their own.
 */
public abstract class Distribution
{
   private CalendarDate declarationDate;
   private CalendarDate paymentDate;
   private CalendarDate recordDate;
   private String description;

   public CalendarDate getDeclarationDate() { return declarationDate; }

   public CalendarDate getPaymentDate() { return paymentDate; }

   public CalendarDate getRecordDate() { return recordDate; }

   public String getDescription() { return description; }

   /** Reads the children of the element; returns this. */
   Distribution readElement(Element element)
   {
      declarationDate = paymentDate = recordDate = new CalendarDate(null, DateTimeType.DNS);
      for (Iterator i = element.getChildren().iterator(); i.hasNext();)
      {
         Element e = (Element) i.next();
         String name = e.getName();
         if (StringUtils.equals(name, XmlParser2.DECLARATION_DATE_TAG))
            declarationDate = CalendarDate.fromElement(e);
         else if (StringUtils.equals(name, XmlParser2.PAYMENT_DATE_TAG))
            paymentDate = CalendarDate.fromElement(e);
         else if (StringUtils.equals(name, XmlParser2.RECORD_DATE_TAG))
            recordDate = CalendarDate.fromElement(e);
         else if (StringUtils.equals(name, XmlParser2.DESCRIPTION_TAG))
            description = e.getText();
         else
            read(name, e);
      }
      return this;
   }

   abstract void read(String name, Element e);

   @Override
   public String toString()
   {
      return "{declared=" + declarationDate + " payment=" + paymentDate + " record=" + recordDate + " description=" + description;
   }
}
