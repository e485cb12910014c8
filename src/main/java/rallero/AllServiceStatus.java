package rallero;

/**
 * The state of all farm connections of a store together.
 */
public enum AllServiceStatus
{
  ALL_GOOD, SOME_DISCONNECTED, ALL_DISCONNECTED
}
