package feature.description;

/**
 * Picks the entries of a list that are shown.
 */
public interface EntryFilter
{
  /** Shows every entry. */
  EntryFilter ALL = entry -> true;

  boolean accepts(Entry entry);
}
