package jutils;

import java.awt.event.MouseEvent;

/**
 * A recorded mouse event of the user: when, what and where.
 */
public class MouseEventEntry
{
  private final long m_time;
  private final int m_id;
  private final String m_source;

  public MouseEventEntry(MouseEvent event, boolean action)
  {
    m_time = event.getWhen();
    m_id = event.getID();
    m_source = event.getComponent() != null ? event.getComponent().getClass().getName() : null;
  }

  public long getTime() { return m_time; }

  public int getId() { return m_id; }

  public String getSource() { return m_source; }
}
