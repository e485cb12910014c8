/*
 * Handles the news topic response for the subscribed provider: it caches topic keys that carry the
 * event prefix against their contract ids, then resolves the pending navigation against the filled
 * cache.
 */
package feature.calendars.content;

import feature.calendars.CalendarNavContext;

import java.util.Iterator;

import jclient.BaseFrame;
import jclient.ClientConfig;
import jclient.ResponseListener;

import jsecdef.NewsTopicItem;
import jsecdef.Response;

class ResponseProcessor
  implements ResponseListener
{
  final CalendarNavContext navContext;
  final CalendarCallback callback;
  final CalendarService service;
  
  ResponseProcessor(CalendarService service, CalendarNavContext navContext, CalendarCallback callback)
  {
    this.service = service;
    this.navContext = navContext;
    this.callback = callback;
  }
  
  public void process(Response res, ClientConfig cfg, BaseFrame frame)
  {
    boolean bool = CalendarType.FLAG;
    Iterator localIterator = res.getItems().iterator();
    while (localIterator.hasNext())
    {
      NewsTopicItem item = (NewsTopicItem)localIterator.next();
      if (bool) {
        return;
      }
      String str = item.getKey();
      // Keys without the prefix are ignored; stored keys keep their full form, which matches what
      // buildKey produces.
      if ((!bool) && (str.startsWith("RSE:SESYS"))) {
        this.service.responseCache.put(item.getKey(), item.getConid());
      }
      if (bool) {
        break;
      }
    }
    // Resolution runs even when no key matched, and in that case the callback receives the
    // unknown-key error.
    this.service.resolveEvent(this.navContext, this.callback);
  }
}
