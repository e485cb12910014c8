package feature.disaster;

/**
 * Marks window content that is saved with the workspace and brought back when the program
 * restarts.
 */
public interface RecoverableContent
{
}
