/*
 * Tracks one paced calendar query: its key, the query id kept as name, the content received so far
 * and the listeners waiting for it. A response or update stores the first content or merges it
 * into the existing one, then arms a CalendarNotifier to deliver it. Errors release the request
 * from the service before the listeners get the message.
 */
package feature.calendars.content;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import jclient.ClientConfig;

import rallero.paced.PacedQueryListener;

public class CalendarRequest
  implements PacedQueryListener<CalendarContent>
{
  private CalendarKey key;
  private String name;
  CalendarContent content;
  /**
   * Shared with CalendarNotifier, which copies and clears it while holding the set's lock.
   */
  final Set listeners = new HashSet();
  
  public CalendarKey getKey()
  {
    return this.key;
  }
  
  public String getName()
  {
    return this.name;
  }
  
  public void setName(String name)
  {
    this.name = name;
  }
  
  private static ClientConfig context()
  {
    return ClientConfig.getInstance();
  }
  
  /**
   * With a null listener only the key is stored; prepare uses this to build a request that has no
   * subscriber yet.
   */
  public CalendarRequest(CalendarKey key, DataListener listener)
  {
    if (!CalendarType.FLAG)
    {
      this.key = key;
      if (listener == null) {
        return;
      }
    }
    this.listeners.add(listener);
  }
  
  public void onResponse(CalendarContent content)
  {
    applyContent(content);
  }
  
  public void onUpdate(CalendarContent content)
  {
    applyContent(content);
  }
  
  public void onError(String errorMsg)
  {
    notifyListeners(errorMsg);
  }
  
  public void onFailure(String errorMsg)
  {
    notifyListeners(errorMsg);
  }
  
  /**
   * The first content is kept as it is, and any later one is merged into it. The name then takes
   * the content's id, which parseResponse sets from the query response, and the key and a fresh
   * notifier are attached to the content.
   */
  private void applyContent(CalendarContent newContent)
  {
    boolean flag = CalendarType.FLAG;
    CalendarContent calendarContent = this.content;
    if (!flag)
    {
      if (calendarContent == null)
      {
        this.content = newContent;
        if (flag)
        {
          calendarContent = this.content;
          calendarContent.merge(newContent);
        }
      }
      else
      {
        calendarContent = this.content;
        calendarContent.merge(newContent);
      }
    }
    else
    {
      calendarContent.merge(newContent);
    }
    this.name = newContent.getId();
    this.content.setKey(this.key);
    this.content.setOnLoaded(new CalendarNotifier(this));
  }
  
  public void addListener(DataListener newListener)
  {
    for (;;)
    {
      synchronized (this.listeners)
      {
        this.listeners.add(newListener);
        if (!CalendarType.FLAG) {
          return;
        }
      }
      return;
    }
  }
  
  // Delivers the content at once when it is already there, otherwise waits for it.
  public void subscribe(DataListener listener)
  {
    boolean bool = CalendarType.FLAG;
    CalendarRequest localCalendarRequest;
    if (listener != null)
    {
      localCalendarRequest = this;
      // A late subscriber gets the stored content at once on this thread and is not added to the
      // set.
      if ((!bool) && (this.content != null))
      {
        listener.onContent(this.content);
        if (!bool) {
          return;
        }
      }
      else
      {
        localCalendarRequest = this;
      }
    }
    else
    {
      return;
    }
    localCalendarRequest.addListener(listener);
  }
  
  /**
   * Disposes the stored content, if there is any; the service's release calls this after dropping
   * the request from its cache.
   */
  public void notifyListeners()
  {
    CalendarContent calendarContent = this.content;
    if (!CalendarType.FLAG)
    {
      if (calendarContent == null) {
        return;
      }
      calendarContent = this.content;
    }
    calendarContent.dispose();
  }
  
  private void notifyListeners(String errorMsg)
  {
    // The query is cancelled and the request evicted before the listeners hear of the error.
    context().getManagers().getCalendarService().release(this);
    
    Set hashSet;
    synchronized (this.listeners)
    {
      hashSet = new HashSet(this.listeners);
      this.listeners.clear();
    }
    Iterator localIterator = hashSet.iterator();
    while (localIterator.hasNext())
    {
      DataListener listener = (DataListener)localIterator.next();
      listener.onError(errorMsg);
      if (CalendarType.FLAG) {
        break;
      }
    }
  }
}
