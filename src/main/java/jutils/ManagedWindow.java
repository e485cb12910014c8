package jutils;

/**
 * Marks a window whose life the program manages: it is never closed from its title bar.
 */
public interface ManagedWindow
{
}
