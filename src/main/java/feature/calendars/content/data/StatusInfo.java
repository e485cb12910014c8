package feature.calendars.content.data;

/**
 * The state of an entry's event: reported, scheduled or projected.
 */
public interface StatusInfo
{
   CallKind getKind();
}
