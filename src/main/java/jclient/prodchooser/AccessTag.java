package jclient.prodchooser;

/**
 * Marks the constructors that the package's other classes may call.
 */
final class AccessTag
{
    private AccessTag()
    {
    }
}
