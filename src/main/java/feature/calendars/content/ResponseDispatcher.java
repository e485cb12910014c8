/*
 * Record handler that routes each incoming record to the calendar sources waiting on its id, then
 * schedules the completion task through StringUtils.invokeLater.
 */
package feature.calendars.content;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jclient.Record;

import jsecdef.batch.RecordHandler;

import jutils.StringUtils;

class ResponseDispatcher
  implements RecordHandler
{
  final Map pending;
  final Runnable onComplete;
  final CalendarContent content;
  
  ResponseDispatcher(CalendarContent content, Map pending, Runnable onComplete)
  {
    this.content = content;
    this.pending = pending;
    this.onComplete = onComplete;
  }
  
  public void onRecords(Record[] records)
  {
    boolean bool = CalendarType.FLAG;
    Record[] arrayOfRecord = records;
    int length = arrayOfRecord.length;
    for (int j = 0; j < length; j++)
    {
      Record localRecord = arrayOfRecord[j];
      // Because the list is removed, each waiting source gets a given record id only once; records
      // that no source waits for are skipped.
      List localList = (List)this.pending.remove(Integer.valueOf(localRecord.getId()));
      if (bool) {
        return;
      }
      if (localList == null) {
        continue;
      }
      Iterator localIterator = localList.iterator();
      while (localIterator.hasNext())
      {
        CalendarSource source = (CalendarSource)localIterator.next();
        source.onRecord(localRecord);
        if (bool) {
          break;
        }
      }
      if (bool) {
        break;
      }
    }
    // Scheduled once per batch, even when no record matched.
    StringUtils.invokeLater(this.onComplete);
  }
}
