/*
 * Orders a day view's rows, which mix plain event rows, date-tag rows and the marker row from
 * DayCalendarView.markerRow(); the rules traced here hold when CalendarRow.altMode is false. Two
 * plain rows are split by CalendarFormatter.isEligible on their entry data, eligible rows after
 * the rest, with ties settled by compareDetails. The marker row goes before rows with eligible
 * data and after the others. Remaining pairs involving a date tag are ordered by DateTimeType
 * through DayCalendarView.typeComparator, with date tags first on equal types.
 */
package feature.calendars.ui;

import feature.calendars.content.data.CallData;
import feature.calendars.content.data.CalendarDate;
import feature.calendars.content.data.DateTimeType;

import java.util.Comparator;

import jcolumn.sort.DateComparison;

class RowComparator implements Comparator {
   public int compareRows(CalendarRow o1, CalendarRow o2) {
      boolean altMode = CalendarRow.altMode;
      CalendarRow current = o1;
      if(!altMode) {
         plainRows: {
            // Plain-row branch, taken only when neither row is a date tag; if o2 is one, control
            // skips to the marker and type checks below.
            if(!DayCalendarView.isDateTag(current)) {
               CalendarRow peer = o2;
               if(!altMode) {
                  if(DayCalendarView.isDateTag(peer)) {
                     break plainRows;
                  }

                  peer = o1;
               }

               CallData data = peer.getEntryData();
               int eligible;
               if(!altMode) {
                  // o1 has eligible data: o2 with null or ineligible data sorts first (return 1),
                  // and two eligible rows fall through to compareDetails.
                  if(data != null) {
                     data = o1.getEntryData();
                     if(!altMode) {
                        if(CalendarFormatter.isEligible(data)) {
                           CallData peerData = o2.getEntryData();
                           if(!altMode) {
                              if(peerData == null) {
                                 return 1;
                              }

                              peerData = o2.getEntryData();
                           }

                           eligible = CalendarFormatter.isEligible(peerData) ? 1 : 0;
                           if(altMode) {
                              return eligible;
                           }

                           if(eligible != 0) {
                              int details = this.compareDetails(o1, o2);
                              return details;
                           }

                           return 1;
                        }

                        data = o2.getEntryData();
                     }
                  } else {
                     data = o2.getEntryData();
                  }
               }

               // Here o1's data is null or ineligible and data holds o2's. Example: o1 null and o2
               // eligible returns -1; both null or ineligible go to compareDetails.
               if(!altMode) {
                  if(data == null) {
                     int details = this.compareDetails(o1, o2);
                     return details;
                  }

                  data = o2.getEntryData();
               }

               eligible = CalendarFormatter.isEligible(data) ? 1 : 0;
               if(altMode) {
                  return eligible;
               }

               if(eligible != 0) {
                  return -1;
               }

               eligible = this.compareDetails(o1, o2);
               return eligible;
            }
         }

         current = o1;
      }

      // Marker checks come before type ordering, so the marker's place depends only on the other
      // row's data. The second block mirrors the first with the signs swapped, so compare(a, b)
      // and compare(b, a) give opposite results.
      DateTagColumn marker = DayCalendarView.markerRow();
      markerCheck: {
         if(!altMode) {
            if(current == marker) {
               CallData data = o2.getEntryData();
               if(!altMode) {
                  if(data == null) {
                     int result = 1;
                     return result;
                  }

                  data = o2.getEntryData();
               }

               int result = CalendarFormatter.isEligible(data) ? 1 : 0;
               if(altMode) {
                  return result;
               }

               if(result != 0) {
                  return -1;
               }

               result = 1;
               return result;
            }

            current = o2;
            if(altMode) {
               break markerCheck;
            }

            marker = DayCalendarView.markerRow();
         }

         if(current == marker) {
            CallData data = o1.getEntryData();
            if(!altMode) {
               if(data == null) {
                  int result = -1;
                  return result;
               }

               data = o1.getEntryData();
            }

            int result = CalendarFormatter.isEligible(data) ? 1 : 0;
            if(altMode) {
               return result;
            }

            if(result != 0) {
               return 1;
            }

            result = -1;
            return result;
         }

         current = o1;
      }

      DateTimeType firstType;
      // A date tag takes its type from DateTagColumn.dateTypeOf; any other row uses its entry's
      // CalendarDate type, and TAS when the entry or its date is null.
      resolveFirst: {
         if(!altMode) {
            if(DayCalendarView.isDateTag(current)) {
               // Relies on isDateTag meaning o1 is a DateTagColumn; the cast throws otherwise.
               firstType = DateTagColumn.dateTypeOf((DateTagColumn)o1);
               break resolveFirst;
            }

            current = o1;
         }

         CallData data = current.getEntryData();
         if(!altMode) {
            if(data == null) {
               firstType = DateTimeType.TAS;
               break resolveFirst;
            }

            data = o1.getEntryData();
         }

         CalendarDate date = data.getCalendarDate();
         if(!altMode) {
            if(date == null) {
               firstType = DateTimeType.TAS;
            } else {
               date = o1.getEntryData().getCalendarDate();
               firstType = date.getType();
            }
         } else {
            firstType = date.getType();
         }
      }

      CalendarRow second = o2;
      DateTimeType secondType;
      resolveSecond: {
         if(!altMode) {
            if(DayCalendarView.isDateTag(second)) {
               secondType = DateTagColumn.dateTypeOf((DateTagColumn)o2);
               break resolveSecond;
            }

            second = o2;
         }

         CallData data = second.getEntryData();
         if(!altMode) {
            if(data == null) {
               secondType = DateTimeType.TAS;
               break resolveSecond;
            }

            data = o2.getEntryData();
         }

         CalendarDate date = data.getCalendarDate();
         if(!altMode) {
            if(date == null) {
               secondType = DateTimeType.TAS;
            } else {
               date = o2.getEntryData().getCalendarDate();
               secondType = date.getType();
            }
         } else {
            secondType = date.getType();
         }
      }

      // On equal types a date-tag o1 returns -1 and any other o1 returns 1. Example: tag against
      // plain row of the same type gives -1, plain row against tag gives 1, so tags lead their
      // type group.
      int compare = DayCalendarView.typeComparator.compare(firstType, secondType);
      int result = compare;
      if(!altMode) {
         if(result != 0) {
            result = compare;
            int value = result;
            return value;
         }

         result = DayCalendarView.isDateTag(o1) ? 1 : 0;
      }

      if(!altMode) {
         result = result != 0 ? -1 : 1;
      }

      int value = result;
      return value;
   }

   /**
    * Three-level tie break: DayCalendarView.typeComparator on each row's getDateTimeType, then
    * DateComparison.compareDates with both time flags false, then String.compareTo on the
    * subtitles, which needs a non-null subtitle on both rows.
    */
   private int compareDetails(CalendarRow o1, CalendarRow o2) {
      boolean altMode = CalendarRow.altMode;
      int compare = DayCalendarView.typeComparator.compare(o1.getDateTimeType(), o2.getDateTimeType());
      int result = compare;
      if(!altMode) {
         if(compare == 0) {
            compare = DateComparison.compareDates(o1.getDate(), false, o2.getDate(), false);
         }

         result = compare;
      }

      if(!altMode) {
         if(result == 0) {
            result = o1.getSubtitle().compareTo(o2.getSubtitle());
         }

         compare = result;
      }

      return compare;
   }

   public int compare(Object object1, Object object2) {
      return this.compareRows((CalendarRow)object1, (CalendarRow)object2);
   }
}
