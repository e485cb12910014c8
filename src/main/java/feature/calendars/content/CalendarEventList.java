/*
 * Marker type: a raw List of calendar events that adds no members of its own.
 */
package feature.calendars.content;

import java.util.List;

public abstract interface CalendarEventList
  extends List
{
}
