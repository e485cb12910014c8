package feature.calendars.content.data;

/**
 * The length of a guidance or measure period.
 */
public enum PeriodKind
{
   ANNUAL, QUARTERLY;

   /** "A" or "ANNUAL" give ANNUAL, anything else QUARTERLY. */
   public static PeriodKind fromCode(String code)
   {
      return "A".equalsIgnoreCase(code) || "ANNUAL".equalsIgnoreCase(code) ? ANNUAL : QUARTERLY;
   }
}
