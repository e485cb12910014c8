package feature.ad;

import java.util.HashMap;
import java.util.Map;

import app.portfolio.Position2;

import jclient.ScanEvent;

/**
 * What the ads know of the user: the positions held (a user without any is new), the tools used
 * (a bond scan queried counts as using the bonds scanner) and how many ads of each tool were
 * scheduled.
 */
public class NewUserState
{
  private int m_positions;
  private boolean m_bondScanQueried;
  private int m_bondScans;
  private final Map<AdToolDescriptor, Integer> m_adsShown = new HashMap<AdToolDescriptor, Integer>();

  /** A position counts when it holds something. */
  public static boolean isRelevantPosition(Position2 position)
  {
    return position != null && position.getPositionAmount() != 0;
  }

  public synchronized boolean hasPositions() { return m_positions > 0; }

  public synchronized boolean hasUsed(AdToolDescriptor tool)
  {
    return tool == AdToolDescriptor.BONDS_SCANNER && (m_bondScanQueried || m_bondScans > 0);
  }

  /** A position was added; true when it is the first (the user is new no longer). */
  public synchronized boolean onPositionAdded() { return ++m_positions == 1; }

  /** A position was removed; true when none is left (the user counts as new again). */
  public synchronized boolean onPositionRemoved()
  {
    m_positions = Math.max(0, m_positions - 1);
    return m_positions == 0;
  }

  public synchronized void onBondScan(ScanEvent event) { m_bondScans++; }

  public synchronized void setBondScanQueried(boolean queried) { m_bondScanQueried = queried; }

  /** The tool's ad is chosen once more. */
  public synchronized void rememberTool(AdToolDescriptor tool) { m_adsShown.merge(tool, 1, Integer::sum); }

  /** How many ads of the tool were scheduled before the one being chosen. */
  public synchronized int getToolState(AdToolDescriptor tool)
  {
    return Math.max(0, m_adsShown.getOrDefault(tool, 0) - 1);
  }
}
