package belvalio;

import java.util.HashMap;

/**
 * The positions of a table's columns by column key (":o"), as texts.
 */
public class ColumnOrdinalsMap extends HashMap
{
}
