package feature.calendars.content.data;

/**
 * When in its day an entry takes place: before market open, after market close, at the time
 * given, time not supplied, or date not supplied. Only TAS carries a time of day.
 */
public enum DateTimeType
{
   BMO, AMC, TAS, TNS, DNS;

   public boolean hasTime()
   {
      return this == TAS;
   }

   /** The type of a code (any case); TNS for an empty or unknown code. */
   public static DateTimeType fromCode(String code)
   {
      for (DateTimeType t : values())
         if (t.name().equalsIgnoreCase(code == null ? "" : code.trim()))
            return t;
      return TNS;
   }
}
