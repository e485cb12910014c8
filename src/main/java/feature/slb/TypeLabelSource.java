package feature.slb;

/**
 * The securities-lending type model of the session, a feature the program does not have yet.
 */
public class TypeLabelSource
{
}
