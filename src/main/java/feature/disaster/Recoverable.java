package feature.disaster;

/**
 * Marks window content that is brought back with the workspace after a restart.
 */
public interface Recoverable
{
}
