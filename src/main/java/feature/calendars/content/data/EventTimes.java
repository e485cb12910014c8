package feature.calendars.content.data;

import java.util.Date;

/**
 * The time of a calendar entry as rows sort and show it: a time stamp and its time type.
 */
public class EventTimes
{
   private final Date timeStamp;
   private final DateTimeType dateTimeType;

   public EventTimes(Date timeStamp, DateTimeType dateTimeType)
   {
      this.timeStamp = timeStamp;
      this.dateTimeType = dateTimeType == null ? DateTimeType.DNS : dateTimeType;
   }

   public Date getTimeStamp() { return timeStamp; }

   public DateTimeType getDateTimeType() { return dateTimeType; }

   @Override
   public String toString()
   {
      return timeStamp + " " + dateTimeType;
   }
}
