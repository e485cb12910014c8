package belvalio;

import java.util.HashMap;

/**
 * The widths of a table's columns by column key (":w"), as texts.
 */
public class ColumnWidthsMap extends HashMap
{
}
