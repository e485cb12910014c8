/*
 * Converts quarter texts without date formats. It returns null, so the next parser is tried,
 * unless the input starts with "Q" and is longer than three characters.
 */
package feature.calendars.content.data;

class QuarterPeriodFormat extends PeriodFormat
{
   private QuarterPeriodFormat()
   {
      super(null);
   }
   
   /** Shortens a quarter like "Q1 2010" to "Q1'10" */
   @Override
   protected String convert(String source) {
      String result = null;
      if (source.startsWith("Q"))
      {
         int length = source.length();
         // Keeps the first two and last two characters, so "Q1 2010" gives "Q1'10".
         if (length > 3)
            result = source.substring(0, 2) + '\'' + source.substring(length - 2, length);
      }
      return result;
   }
   
   QuarterPeriodFormat(ConstructorMarker marker)
   {
      this();
   }
}
