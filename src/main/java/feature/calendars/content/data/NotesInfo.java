package feature.calendars.content.data;

/**
 * The free note of an entry.
 */
public interface NotesInfo
{
   String getNote();
}
