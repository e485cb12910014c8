/*
 * Marks the service unloaded and calls clearAll, so the next ReloadTask run resubmits the cached
 * requests.
 */
package feature.calendars.content;

class RefreshTask
  implements Runnable
{
  final CalendarService service;
  
  RefreshTask(CalendarService service)
  {
    this.service = service;
  }
  
  public void run()
  {
    this.service.loaded = false;
    this.service.clearAll();
  }
}
