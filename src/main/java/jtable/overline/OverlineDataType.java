package jtable.overline;

/**
 * The kind of data a line above a table's rows shows.
 */
public interface OverlineDataType
{
}
