package pelbetec.selection;

/**
 * The kind of window a selection comes from or goes to.
 */
public enum Context
{
  QUOTE_DETAILS,
  OPTION_TRADER
}
