package feature.calendars.content.data;

import java.util.Date;

import org.jdom.Element;

/**
 * The start (and end) of an event, from a DURATION element: STARTDATETIME with its STARTQUALIFIER
 * (a DateTimeType code), ENDDATETIME, ENDQUALIFIER and ISESTIMATE. The start can be changed
 * afterwards (a() with a date or a type), as EconomicEvent does with a time taken from the name.
 */
public class EventTime
{
   private Date date;
   private DateTimeType type = DateTimeType.DNS;
   private Date endDate;
   private DateTimeType endType;
   private boolean estimate;

   public Date getDate() { return date; }

   public DateTimeType getType() { return type; }

   /** The time type of the start (as a schedule reads it). */
   public DateTimeType getTime() { return type; }

   public Date getEndDate() { return endDate; }

   /** The start date. */
   public Date b() { return date; }

   /** The start's time type. */
   public DateTimeType d() { return type; }

   public void a(Date date) { this.date = date; }

   public void a(DateTimeType type) { this.type = type; }

   public static EventTime fromElement(Element element)
   {
      EventTime result = new EventTime();
      CalendarDate start = dateOf(element, XmlParser2.START_DATE_TIME_TAG, XmlParser2.START_QUALIFIER_TAG);
      if (start != null)
      {
         result.date = start.getDate();
         result.type = start.getType();
      }
      CalendarDate end = dateOf(element, XmlParser2.END_DATE_TIME_TAG, XmlParser2.END_QUALIFIER_TAG);
      if (end != null)
      {
         result.endDate = end.getDate();
         result.endType = end.getType();
      }
      result.estimate = "true".equalsIgnoreCase(element.getChildTextTrim(XmlParser2.IS_ESTIMATE_TAG))
            || "Y".equalsIgnoreCase(element.getChildTextTrim(XmlParser2.IS_ESTIMATE_TAG));
      return result;
   }

   // the date of the child, its type from the qualifier child when there is one
   private static CalendarDate dateOf(Element element, String dateTag, String qualifierTag)
   {
      Element e = element.getChild(dateTag);
      if (e == null)
         return null;
      CalendarDate d = CalendarDate.fromElement(e);
      String qualifier = element.getChildTextTrim(qualifierTag);
      return qualifier == null || qualifier.length() == 0 ? d : new CalendarDate(d.getDate(), DateTimeType.fromCode(qualifier));
   }

   @Override
   public String toString()
   {
      return "{start=" + date + " " + type + (endDate != null ? " end=" + endDate + " " + endType : "") + (estimate ? " estimate" : "") + "}";
   }
}
