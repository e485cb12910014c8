/*
 * Bridges key resolution to data delivery: a resolved key attaches the listener to the service's
 * request, and an error goes straight to the listener.
 */
package feature.calendars.content;

class EventCallbackAdapter
  implements CalendarCallback
{
  final DataListener listener;
  final CalendarService service;
  
  EventCallbackAdapter(CalendarService service, DataListener listener)
  {
    this.service = service;
    this.listener = listener;
  }
  
  public void onError(String errorMsg)
  {
    this.listener.onError(errorMsg);
  }
  
  public void onResult(CalendarKey key)
  {
    this.service.attachListener(key, this.listener);
  }
}
