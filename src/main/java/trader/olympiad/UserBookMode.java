package trader.olympiad;

/**
 * Whether the user's own orders are merged into a contract's depth book.
 */
public enum UserBookMode
{
  NONE, MERGED
}
