package jcolumn;

/**
 * Marks the columns that show prices (their header menus offer the alternate price tags).
 */
public interface PriceColumnMarker
{
}
