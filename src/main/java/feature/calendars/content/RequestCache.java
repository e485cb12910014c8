/*
 * Map owned by one CalendarService that links a conid-and-date string to the CalendarRequest for
 * that query. Lookups, puts and removals synchronize on the cache. onConnect takes a snapshot of
 * the values and resubmits each request's query through the service outside the lock.
 */
package feature.calendars.content;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

class RequestCache
{
  private final Map cache;
  final CalendarService service;
  
  RequestCache(CalendarService service)
  {
    this.cache = new HashMap();
    
    this.service = service;
  }
  
  private synchronized void clearCache()
  {
    this.cache.clear();
  }
  
  void onConnect()
  {
    Set localSet;
    synchronized (this)
    {
      // The copy is taken under the lock so that fetchName runs without holding it.
      localSet = new HashSet(this.cache.values());
    }
    Iterator localIterator = localSet.iterator();
    while (localIterator.hasNext())
    {
      CalendarRequest localCalendarRequest = (CalendarRequest)localIterator.next();
      this.service.fetchName(localCalendarRequest.getKey(), localCalendarRequest);
      if (CalendarType.FLAG) {
        break;
      }
    }
  }
  
  private String cacheKey(CalendarKey key)
  {
    Date localDate = key.getPeriod().getDate();
    String str = CalendarService.getDateFormat().format(localDate);
    int conid = key.getConid();
    // For example, conid 1234 with a formatted date D gives 1234_D; region and type are left out,
    // so keys that differ only in those share one entry.
    return String.valueOf(conid) + "_" + str;
  }
  
  synchronized CalendarRequest getCached(CalendarKey key)
  {
    return (CalendarRequest)this.cache.get(cacheKey(key));
  }
  
  synchronized CalendarRequest putCached(CalendarKey key, CalendarRequest request)
  {
    return (CalendarRequest)this.cache.put(cacheKey(key), request);
  }
  
  synchronized CalendarRequest removeCached(CalendarKey key)
  {
    return (CalendarRequest)this.cache.remove(cacheKey(key));
  }
}
