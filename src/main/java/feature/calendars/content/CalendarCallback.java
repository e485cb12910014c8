/*
 * Callback that receives either a resolved calendar key or an error message.
 */
package feature.calendars.content;

interface CalendarCallback
{
  public abstract void onResult(CalendarKey paramCalendarKey);
  
  public abstract void onError(String paramString);
}
