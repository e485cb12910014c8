package feature.calendars.content.data;

/**
 * Whether an earnings record covers a whole year or one fiscal period.
 */
public enum EarningsKind
{
   ANNUAL, FISCAL_PERIOD;

   /** "A" or "ANNUAL" give ANNUAL, anything else FISCAL_PERIOD. */
   public static EarningsKind fromCode(String code)
   {
      return "A".equalsIgnoreCase(code) || "ANNUAL".equalsIgnoreCase(code) ? ANNUAL : FISCAL_PERIOD;
   }
}
