package feature.calendars.content;

/**
 * Scheduled by CalendarService.onStart. After a RefreshTask has cleared loaded, it resends every
 * cached request.
 */
class ReloadTask
  implements Runnable
{
  final CalendarService service;
  
  ReloadTask(CalendarService service)
  {
    this.service = service;
  }
  
  // Marks the service as loaded; if it was not, every cached request is submitted again.
  public void run()
  {
    boolean bool = CalendarType.FLAG;
    boolean bool1 = this.service.loaded;
    if (!bool)
    {
      if (!bool1)
      {
        this.service.loaded = true;
        this.service.requestCache.onConnect();
        if (!bool) {
          return;
        }
      }
      this.service.loaded = true;
    }
  }
}
