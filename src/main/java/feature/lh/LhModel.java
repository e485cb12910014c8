package feature.lh;

/**
 * The location history of the session, a feature the program does not have yet.
 */
public class LhModel
{
}
