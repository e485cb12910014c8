package feature.calendars.content.data;

/**
 * Whether an earnings record holds the reported figure or the consensus estimate.
 */
public enum ReportPeriod
{
   ACTUAL, ESTIMATE;

   /** "E" or "ESTIMATE" give ESTIMATE, anything else ACTUAL. */
   public static ReportPeriod fromCode(String code)
   {
      return "E".equalsIgnoreCase(code) || "ESTIMATE".equalsIgnoreCase(code) ? ESTIMATE : ACTUAL;
   }
}
