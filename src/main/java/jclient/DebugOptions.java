package jclient;

/**
 * The switches of the program's debugging aids.
 */
public class DebugOptions
{
  private volatile boolean m_positionReport;

  /** Whether every position change is reported to the trade manager's debug log. */
  public boolean isPositionReportEnabled() { return m_positionReport; }
}
