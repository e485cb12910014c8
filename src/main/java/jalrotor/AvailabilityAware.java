package jalrotor;

/**
 * A column that may be offered only when its data is available.
 */
public interface AvailabilityAware
{
  boolean isAvailable();
}
