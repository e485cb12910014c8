package app.portfolio;

/**
 * Told of changed positions.
 */
public interface PositionListener
{
  void onPositionUpdate(Position2 position);

  /** The same as onPositionUpdate, under the name some senders use. */
  default void positionChanged(Position2 position) { onPositionUpdate(position); }
}
