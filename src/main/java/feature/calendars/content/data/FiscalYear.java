package feature.calendars.content.data;

/**
 * A fiscal period: the full year, the year to date, a quarter or a half.
 */
public enum FiscalYear
{
   FULL_YEAR("FY"), YEAR_TO_DATE("YTD"), Q1("Q1"), Q2("Q2"), Q3("Q3"), Q4("Q4"), H1("H1"), H2("H2");

   private final String prefix;

   FiscalYear(String prefix)
   {
      this.prefix = prefix;
   }

   /** The short label of the period, as in "Q1'24". */
   public String getPrefix()
   {
      return prefix;
   }

   /** The period before: Q1 gives Q4, H1 gives H2; the year and year to date stay; null gives null. */
   public static FiscalYear previous(FiscalYear period)
   {
      if (period == null)
         return null;
      switch (period)
      {
      case Q1: return Q4;
      case Q2: return Q1;
      case Q3: return Q2;
      case Q4: return Q3;
      case H1: return H2;
      case H2: return H1;
      default: return period;
      }
   }

   /** The year of the period before: one less when stepping back crosses the start of the year. */
   public static int previousYear(FiscalYear period, int year)
   {
      return period == Q2 || period == Q3 || period == Q4 || period == H2 ? year : year - 1;
   }

   /** The period of a code (its prefix or name, any case); null for an empty or unknown code. */
   public static FiscalYear fromCode(String code)
   {
      String c = code == null ? "" : code.trim();
      for (FiscalYear f : values())
         if (f.prefix.equalsIgnoreCase(c) || f.name().equalsIgnoreCase(c))
            return f;
      return null;
   }
}
