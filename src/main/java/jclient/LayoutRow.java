package jclient;

/**
 * A row that a layout places and sizes.
 */
public interface LayoutRow
{
}
