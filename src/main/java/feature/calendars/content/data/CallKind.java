package feature.calendars.content.data;

/**
 * The state of an earnings call or release: reported, scheduled (date confirmed) or projected.
 */
public enum CallKind
{
   REPORTED, SCHEDULED, PROJECTED;

   /** The kind of a code (any case); null for an empty or unknown code. */
   public static CallKind fromCode(String code)
   {
      for (CallKind k : values())
         if (k.name().equalsIgnoreCase(code == null ? "" : code.trim()))
            return k;
      return null;
   }
}
