/*
 * Reads one economic event from an XML element, filling the id, name, type, country code, an
 * EconomicIndicator and an EventTime from the child elements that carry those values. Afterwards a
 * time written at the end of the name can be moved into the duration. The name is then cleaned of
 * '??' sections, bracketed ECI markers, tabs and doubled spaces. Fields without a matching child
 * element stay null, or 0 for the id.
 */
package feature.calendars.content.data;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import jutils.StringUtils;

import org.jdom.Element;

import twslaunch.jutils.DateUtils;

public class EconomicEvent
{
   /** Length of a trailing time suffix such as "- 0830 EST" */
   private static final int TIME_SUFFIX_LENGTH = 10;
   /**
    * Matches the suffix as a literal dash, a space, a four-digit 24-hour time, a space and a
    * time-zone name, as in "- 0830 EST".
    */
   private static final DateFormat TIME_FORMAT = new SimpleDateFormat("'-' HHmm z");
   
   private int eventId;
   private String eventType;
   private EventTime duration;
   private String eventName;
   private EconomicIndicator indicator;
   private String countryCode;
   public int getEventId() { return eventId; }
   public String getEventType() { return eventType; }
   public String getEventName() { return eventName; }
   public String getCountryCode() { return countryCode; }
   public EventTime getDuration() { return duration; }
   public EconomicIndicator getIndicator() { return indicator; }

   /** The day of the event as shown over its rows, such as "Thursday, Mar 05"; empty without a date. */
   public String getDisplayDate() {
      Date date = duration == null ? null : duration.getDate();
      return date == null ? "" : new SimpleDateFormat("EEEE, MMM dd").format(date);
   }
   private EconomicEvent() {}
   
   public static EconomicEvent fromElement(Element element)
   {
      EconomicEvent result = new EconomicEvent();
      for (Object node : element.getContent()) {
         if (!(node instanceof Element))
            continue;
         Element ele = (Element) node;
         String name = ele.getName();
         if (StringUtils.isEqual(name, "EVENTID"))
            result.eventId = XmlParser2.parseInt(ele);
         else if (StringUtils.isEqual(name, "EVENTNAME"))
            result.eventName = ele.getText();
         else if (StringUtils.isEqual(name, "EVENTTYPE"))
            result.eventType = ele.getText();
         else if (StringUtils.isEqual(name, "COUNTRYCODE"))
            result.countryCode = ele.getText();
         else if (StringUtils.isEqual(name, "ECONOMICINDICATOR"))
            result.indicator = EconomicIndicator.fromElement(ele);
         else if (StringUtils.isEqual(name, "DURATION"))
            result.duration = EventTime.fromElement(ele);
      }
      // The event name can have a trailing time string, e.g. "Trade Balance / - 0745 EST"
      if (StringUtils.isNotEmpty(result.eventName))
      {
         if (result.duration != null)
         {
            if (!result.duration.d().hasTime())
            {
               Date date = result.duration.b();
               // Discard a trailing dot
               if (result.eventName.endsWith("."))
                  result.eventName = result.eventName.substring(0, result.eventName.length() - 1);
               // The dot is dropped first because the suffix is measured from the end of the name.
               // Example: "Trade Balance / - 0745 EST" has 26 characters, so tab is 16, "- 0745
               // EST" is parsed and the name becomes "Trade Balance /". Names of 10 characters or
               // fewer are left alone.
               int tab = result.eventName.length() - TIME_SUFFIX_LENGTH;
               if ((date != null) && (tab > 0))
               {
                  String timeStr = result.eventName.substring(tab);
                  // On a ParseException the name and the duration stay as they were, apart from
                  // the dropped dot.
                  try
                  {
                     Date time = XmlParser2.parseDateWithSuffix(TIME_FORMAT, timeStr);
                     result.duration.a(combineDateTime(date, time));
                     result.duration.a(DateTimeType.TAS);
                     result.eventName = result.eventName.substring(0, tab).trim();
                  }
                  catch (ParseException ignore) {}
               }
            }
         }
      }
      if (StringUtils.isNotEmpty(result.eventName))
      {
         // Cleanup of name
         result.eventName = cleanName(result.eventName);
         result.eventName = removeEciMarkers(result.eventName);
         // Each replace makes one pass, so a run of three spaces becomes two rather than one.
         result.eventName = result.eventName.replace("  ", " ").replace("\t", " ");
         result.eventName = result.eventName.trim();
      }
      return result;
   }
   
   private static String cleanName(String source)
   {
      String result = source;
      if (StringUtils.isNotEmpty(result))
      {
         // Removes the part between a "/??" or "/ ??" and the last "??".
         int end = result.lastIndexOf("??");
         // Example: in "Retail Sales /??prelim?? m/m" the text from "/??" through the last "??"
         // becomes one space, and the spaces around it are kept. If neither "/??" nor "/ ??" is
         // present, the name is unchanged.
         if (end > -1)
         {
            int start;
            start = result.indexOf("/??");
            if (start > -1)
               result = source.substring(0, start) + ' ' + source.substring(end + 2);
            else
            {
               start = result.indexOf("/ ??");
               if (start > -1)
                  result = source.substring(0, start) + ' ' + source.substring(end + 2);
            }
         }
      }
      return result;
   }
   
   /**
    * Removes bracketed markers ending in "=ECI]" or "=ECI)" from the name.
    */
   private static String removeEciMarkers(String source)
   {
      String result = source;
      if (StringUtils.isNotEmpty(result))
      {
         // Each pass removes one marker, from the earliest '[' (or '(') before the first "=ECI]"
         // (or "=ECI)") through the marker's five characters. Passes repeat while one removed
         // something. Example: "CPI [US=ECI] y/y" becomes "CPI  y/y".
         boolean again;
         do
         {
            again = false;
            int end = result.indexOf("=ECI]");
            if (end > -1)
            {
               int start = result.substring(0, end).indexOf('[');
               if (start > -1)
               {
                  result = result.substring(0, start) + result.substring(end + 5);
                  again = true;
                  // continue goes to the while test, so the bracket form is tried again before the
                  // parenthesis form.
                  continue;
               }
            }
            end = result.indexOf("=ECI)");
            if (end > -1)
            {
               int start = result.substring(0, end).indexOf('(');
               if (start > -1)
               {
                  result = result.substring(0, start) + result.substring(end + 5);
                  again = true;
               }
            }
         } while (again);
      }
      return result;
   }
   
   /**
    * Method to create one date object from one date part and one time part.
    */
   private static Date combineDateTime(Date datePart, Date timePart)
   {
      // Calling setTimeZone after setTime keeps each instant but recomputes its fields. The day of
      // datePart and the hour and minute of timePart are therefore both read in
      // DateUtils.TIME_ZONE, and seconds and milliseconds are zeroed.
      GregorianCalendar combo = new GregorianCalendar();
      combo.setTime(datePart);
      combo.setTimeZone(DateUtils.TIME_ZONE);
      GregorianCalendar time = new GregorianCalendar();
      time.setTime(timePart);
      time.setTimeZone(DateUtils.TIME_ZONE);
      combo.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
      combo.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
      combo.set(Calendar.SECOND, 0);
      combo.set(Calendar.MILLISECOND, 0);
      return combo.getTime();
   }
   
   @Override
   public String toString() {
      return "{id=" + eventId +
            " type=" + eventType +
            " duration=" + duration +
            " name=" + eventName +
            " indicator=" + indicator +
            " country=" + countryCode + '}';
   }
}
