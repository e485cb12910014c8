package feature.calendars.content.data;

/**
 * What a guidance item guides: revenue, earnings per share or another figure.
 */
public enum ItemType
{
   REVENUE, EPS, OTHER;

   /** The type of a name (any case); OTHER for an empty or unknown name. */
   public static ItemType fromCode(String code)
   {
      for (ItemType t : values())
         if (t.name().equalsIgnoreCase(code == null ? "" : code.trim()))
            return t;
      return OTHER;
   }
}
