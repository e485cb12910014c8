package twslaunch.feature.welcome;

import jxmlable.DontObfuscate;

/**
 * The splash ad scheduled, kept in the settings: the tool, its image and when the ad shows; the
 * source the next ads start from; whether no ad was scheduled yet.
 */
public class AdState implements DontObfuscate
{
  private String m_lastToolId;
  private String m_image;
  private long m_showAt;
  private String m_source;
  private boolean m_firstAd = true;

  public synchronized String getLastToolId() { return m_lastToolId; }

  public synchronized String getImage() { return m_image; }

  public synchronized long getShowAt() { return m_showAt; }

  /** The tool the next ads start after. */
  public synchronized String getSource() { return m_source; }

  public synchronized boolean isFirstAd() { return m_firstAd; }

  /** Forgets the scheduled ad. */
  public synchronized void resetAd()
  {
    m_lastToolId = null;
    m_image = null;
    m_showAt = 0;
  }

  public synchronized void scheduleAd(String toolId, String image, long showAt)
  {
    m_lastToolId = toolId;
    m_source = toolId;
    m_image = image;
    m_showAt = showAt;
    m_firstAd = false;
  }
}
