/*
 * Orders DateTimeType values with BMO ahead of AMC and AMC ahead of other types. compareTypes
 * checks o1 against BMO, then AMC, then null, and for a null o1 checks o2 the same way.
 */
package feature.calendars.ui;

import feature.calendars.content.data.DateTimeType;

import java.util.Comparator;

class DateTimeTypeComparator implements Comparator {
   /**
    * Results when CalendarRow.altMode is false: BMO against BMO gives 0 and against anything else
    * -1; AMC against BMO gives 1, against AMC 0 and against anything else -1; any other non-null
    * o1 gives 1; a null o1 gives 1 against BMO, AMC or null and -1 against any other type.
    */
   public int compareTypes(DateTimeType o1, DateTimeType o2) {
      boolean altMode = CalendarRow.altMode;
      DateTimeType current = o1;
      DateTimeType expected = DateTimeType.BMO;
      checkFirst: {
         if(!altMode) {
            if(current == expected) {
               if(o2 == DateTimeType.BMO) {
                  return 0;
               }

               return -1;
            }

            current = o1;
            if(altMode) {
               break checkFirst;
            }

            expected = DateTimeType.AMC;
         }

         if(current == expected) {
            DateTimeType second = o2;
            DateTimeType secondExpected = DateTimeType.BMO;
            if(!altMode) {
               if(second == secondExpected) {
                  return 1;
               }

               second = o2;
               secondExpected = DateTimeType.AMC;
            }

            if(second == secondExpected) {
               return 0;
            }

            return -1;
         }

         current = o1;
      }

      // Reached only when o1 is neither BMO nor AMC, so any non-null o1 here returns 1 whatever o2
      // is.
      if(!altMode) {
         if(current != null) {
            return 1;
         }

         current = o2;
      }

      DateTimeType target = DateTimeType.BMO;
      checkSecond: {
         if(!altMode) {
            if(current == target) {
               return 1;
            }

            current = o2;
            if(altMode) {
               break checkSecond;
            }

            target = DateTimeType.AMC;
         }

         if(current == target) {
            return 1;
         }

         current = o2;
      }

      // Here o1 is null and o2 is neither BMO nor AMC.
      if(current == null) {
         return 1;
      } else {
         return -1;
      }
   }

   public int compare(Object object1, Object object2) {
      return this.compareTypes((DateTimeType)object1, (DateTimeType)object2);
   }
}
