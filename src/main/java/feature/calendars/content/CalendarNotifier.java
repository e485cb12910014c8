/*
 * Runnable set as the content's on-loaded action: it hands the request's content to the listeners
 * waiting on it, then calls onDelivered on that content.
 */
package feature.calendars.content;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

class CalendarNotifier
  implements Runnable
{
  final CalendarRequest request;
  
  CalendarNotifier(CalendarRequest request)
  {
    this.request = request;
  }
  
  public void run()
  {
    boolean bool = CalendarType.FLAG;
    Set localSet;
    synchronized (this.request.listeners)
    {
      // Copying and clearing under the set's lock keeps listeners added afterwards for a later
      // run, and the callbacks then run without holding the lock.
      localSet = new HashSet(this.request.listeners);
      this.request.listeners.clear();
    }
    Iterator localIterator = localSet.iterator();
    while (localIterator.hasNext())
    {
      DataListener localDataListener = (DataListener)localIterator.next();
      localDataListener.onContent(this.request.content);
      if (bool) {
        return;
      }
      if (bool) {
        break;
      }
    }
    this.request.content.onDelivered();
  }
}
