package feature.calendars.content.data;

/**
 * The texts of a calendar entry: its title (the company or event name), its description and its
 * note.
 */
public class EventSummary implements NotesInfo
{
   private final String title;
   private final String description;
   private final String note;

   public EventSummary(String title, String description, String note)
   {
      this.title = title;
      this.description = description;
      this.note = note;
   }

   public String getTitle() { return title; }

   public String getDescription() { return description; }

   public String getNote() { return note; }

   @Override
   public String toString()
   {
      return "{title=" + title + " description=" + description + " note=" + note + "}";
   }
}
