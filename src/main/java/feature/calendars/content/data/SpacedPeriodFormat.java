package feature.calendars.content.data;

import java.text.ParsePosition;
import java.util.Date;

class SpacedPeriodFormat extends PeriodFormat
{
   private SpacedPeriodFormat(String parseFormat, String outputFormat)
   {
      super(parseFormat, outputFormat, null);
   }
   
   @Override
   protected String convert(String input) {
      // Instead of simply assuming that the string starts with the date,
      // we look for where the date starts after each space in turn.
      String result = null;
      // space is the index just after each space. When indexOf returns -1, space becomes 0 and the
      // loop ends.
      for (int space = input.indexOf(' ') + 1; space > 0; space = input.indexOf(' ', space) + 1) {
         try
         {
            ParsePosition position = new ParsePosition(space);
            // On failure this returns null, so format throws, the exception is caught, and the
            // next space is tried. "Revised Jan. 15, 2010" becomes "Revised 01/15/10".
            Date date = parseFormat.parse(input, position);
            String start = input.substring(0, space);
            result = start + outputFormat.format(date);
            break;
         }
         catch (Exception ignore) {}
      }
      return result;
   }
   
   SpacedPeriodFormat(String parseFormat, String outputFormat, ConstructorMarker marker)
   {
      this(parseFormat, outputFormat);
   }
}
