package feature.description;

/**
 * The description of a contract as a list of entries.
 */
public class EntryList
{
}
