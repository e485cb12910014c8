/*
 * Listener told when calendar content is reloaded, when it loads as an event list, or when loading
 * fails.
 */
package feature.calendars.content;

public abstract interface ContentListener
{
  public abstract void onContentReloaded();
  
  public abstract void onContentLoaded(CalendarEventList paramCalendarEventList);
  
  public abstract void onError(String paramString);
}
