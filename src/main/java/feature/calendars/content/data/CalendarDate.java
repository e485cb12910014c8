package feature.calendars.content.data;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import jutils.StringUtils;

import org.jdom.Element;

/**
 * A date of the calendar with its time type: "2026-03-05" (a day) or "2026-03-05T13:30:00.000Z"
 * (a time, in UTC), and the TimeType attribute (BMO, AMC, TAS, TNS, DNS).
 */
public class CalendarDate
{
   private final Date date;
   private final DateTimeType type;

   public CalendarDate(Date date, DateTimeType type)
   {
      this.date = date;
      this.type = type;
   }

   public Date getDate() { return date; }

   /** The date read as a value (dividend dates). */
   public Date getValue() { return date; }

   public DateTimeType getType() { return type; }

   /**
    * Without a TimeType attribute a text with a time is TAS and a bare day TNS; an empty text is
    * DNS with no date.
    */
   public static CalendarDate fromElement(Element element)
   {
      String text = element.getTextTrim();
      String code = element.getAttributeValue(XmlParser2.TIME_TYPE_KEY);
      Date date = parse(text);
      DateTimeType type = code != null ? DateTimeType.fromCode(code)
            : date == null ? DateTimeType.DNS : text.length() > 10 ? DateTimeType.TAS : DateTimeType.TNS;
      return new CalendarDate(date, type);
   }

   /** A day ("yyyy-MM-dd") or a UTC time ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"); null if empty or unreadable (logged). */
   public static Date parse(String text)
   {
      if (StringUtils.isEmpty(text))
         return null;
      try
      {
         return XmlParser2.parseDate(new SimpleDateFormat(text.length() > 10 ? "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" : "yyyy-MM-dd"), text);
      }
      catch (ParseException e)
      {
         StringUtils.log("Cannot parse calendar date: " + text);
         return null;
      }
   }

   @Override
   public String toString()
   {
      return date + " " + type;
   }
}
