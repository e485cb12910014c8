package app.portfolio;

/**
 * Told of changed positions.
 */
public interface PositionListener
{
  void positionChanged(Position2 position);

  /** The same as positionChanged, under the name some senders use. */
  default void onPositionUpdate(Position2 position) { positionChanged(position); }
}
