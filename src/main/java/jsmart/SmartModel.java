package jsmart;

/**
 * The smart routing model of the session, a feature the program does not have yet.
 */
public class SmartModel
{
}
