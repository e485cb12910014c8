package feature.mdbuttons;

/**
 * An access listener that works on the record of the line whose access changed.
 */
public interface RecordAccessLevelListener extends AccessListener
{
}
