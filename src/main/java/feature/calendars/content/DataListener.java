/*
 * Receives a request's calendar content or an error message.
 */
package feature.calendars.content;

public abstract interface DataListener
{
  public abstract void onContent(CalendarContent paramCalendarContent);
  
  public abstract void onError(String paramString);
}
