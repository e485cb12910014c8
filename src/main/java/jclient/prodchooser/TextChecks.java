package jclient.prodchooser;

/**
 * Text tests of the chooser.
 */
class TextChecks
{
    /** True for null and for the empty text. */
    static boolean isEmpty(String s)
    {
        return s == null || s.length() == 0;
    }
}
