package app.portfolio;

import java.util.ArrayList;
import java.util.List;

/**
 * The positions of a portfolio under one contract of the hierarchy (it and its derivatives).
 */
public class PositionGroup
{
  private final String m_name;
  private final List<Position2> m_positions;

  public PositionGroup(String name, List<Position2> positions)
  {
    m_name = name;
    m_positions = new ArrayList<Position2>(positions);
  }

  public String getName() { return m_name; }

  public List<Position2> getPositions() { return m_positions; }

  public String toString() { return m_name; }
}
