package feature.destination;

/**
 * Where orders of a blotter go.
 */
public enum DestinationType
{
  MMID, EXCHANGE, CLEARING, PRI_BOOK, USER
}
