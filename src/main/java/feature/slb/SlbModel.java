package feature.slb;

/**
 * Securities lending and borrowing of the session, a feature the program does not have yet.
 */
public class SlbModel
{
}
