package jfix;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Reads the comma-separated lists of the server's messages as sets.
 */
public class SetParser
{
  /** The trimmed, non-empty entries of the list, in order; an empty set for null. */
  public static Set parse(String list)
  {
    Set set = new LinkedHashSet();
    if (list != null)
    {
      for (String s : list.split(","))
      {
        if (s.trim().length() > 0)
          set.add(s.trim());
      }
    }
    return set;
  }
}
