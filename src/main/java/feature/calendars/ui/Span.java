/*
 * Immutable pair of int bounds, start and end, with value equality and a matching hash; static
 * getters give other classes in the package access to the fields.
 */
package feature.calendars.ui;

class Span {
   private final int start;
   private final int end;

   public Span(int start, int end) {
      this.start = start;
      this.end = end;
   }

   /**
    * Example: Span(2, 5) hashes to 31 * 1 + 5 = 36, then 36 * 31 + 2 = 1118.
    */
   public int hashCode() {
      byte result = 1;
      int result1 = 31 * result + this.end;
      result1 = 31 * result1 + this.start;
      return result1;
   }

   /**
    * With CalendarRow.altMode false: the same reference gives true, null or a different runtime
    * class gives false, and otherwise the result is true only when both end and start match.
    */
   public boolean equals(Object obj) {
      boolean altMode = CalendarRow.altMode;
      Object current = this;
      if(!altMode) {
         if(current == obj) {
            return true;
         }

         current = obj;
      }

      if(current == null) {
         return false;
      } else {
         Object candidate = this.getClass();
         if(!altMode) {
            if(candidate != obj.getClass()) {
               return false;
            }

            candidate = obj;
         }

         Span other = (Span)candidate;
         int end = this.end;
         if(!altMode) {
            if(end == other.end) {
               int start = this.start;
               if(altMode) {
                  return (start & 1) != 0;
               }

               if(start == other.start) {
                  return true;
               }
            }

            end = 0;
         }

         return (end & 1) != 0;
      }
   }

   public String toString() {
      return "Span start:" + this.start + " end:" + this.end;
   }

   static int getEnd(Span span) {
      return span.end;
   }

   static int getStart(Span span) {
      return span.start;
   }
}
