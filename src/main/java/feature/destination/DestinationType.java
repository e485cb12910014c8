package feature.destination;

/**
 * Where orders of a blotter go.
 */
public enum DestinationType
{
  USER
}
