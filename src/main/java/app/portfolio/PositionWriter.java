package app.portfolio;

import jalrotor.store.PositionStore;

/**
 * Writes changed positions (e.g. their lending entries) back to the session's position store.
 */
public class PositionWriter
{
  public void write(Position2 position) { PositionStore.getInstance().save(position, null); }
}
