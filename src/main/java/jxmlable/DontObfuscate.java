package jxmlable;

/**
 * Marks a class whose field names are read by reflection (settings saved as XML): they keep their names.
 */
public interface DontObfuscate
{
}
