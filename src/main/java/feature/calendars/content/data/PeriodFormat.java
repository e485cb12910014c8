package feature.calendars.content.data;

import java.text.SimpleDateFormat;
import java.util.Date;

class PeriodFormat
{
   protected final SimpleDateFormat parseFormat;
   protected final SimpleDateFormat outputFormat;
   
   private PeriodFormat(String parseFormat, String outputFormat)
   {
      this.parseFormat = new SimpleDateFormat(parseFormat);
      this.outputFormat = new SimpleDateFormat(outputFormat);
   }
   
   /** Constructor without formats, for subclasses that convert on their own */
   private PeriodFormat()
   {
      this.parseFormat = null;
      this.outputFormat = null;
   }
   
   /**
    * Tries to parse the input using the parse format set at construction time, and if
    * successful it returns the date formatted with the output format.
    * @return the new value, or null if parsing failed.
    */
   protected String convert(String input)
   {
      String result = null;
      try
      {
         // parse reads from the start and ignores trailing text. Any exception yields null,
         // including one from null formats under the no-argument constructor.
         Date date = parseFormat.parse(input);
         result = outputFormat.format(date);
      }
      catch (Exception ignore) {}
      return result;
   }
   
   /**
    * The marker is ignored and may be null; these constructors only give package access to the
    * private ones.
    */
   PeriodFormat(String parseFormat, String outputFormat, ConstructorMarker marker)
   {
      this(parseFormat, outputFormat);
   }
   
   PeriodFormat(ConstructorMarker marker)
   {
      this();
   }
}
