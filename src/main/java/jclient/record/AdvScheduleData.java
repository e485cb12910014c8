package jclient.record;

/**
 * The average daily volume schedule of a record (tick 402): three average volumes
 * (Double.MAX_VALUE when unknown) and three counts; empty after clear.
 */
public class AdvScheduleData
{
  private final double[] m_volumes = new double[3];
  private final int[] m_counts = new int[3];
  private boolean m_set;

  public AdvScheduleData() {
    clear();
  }

  public synchronized void set(double volume1, double volume2, double volume3, int count1, int count2, int count3) {
    m_volumes[0] = volume1;
    m_volumes[1] = volume2;
    m_volumes[2] = volume3;
    m_counts[0] = count1;
    m_counts[1] = count2;
    m_counts[2] = count3;
    m_set = true;
  }

  public synchronized void clear() {
    java.util.Arrays.fill(m_volumes, Double.MAX_VALUE);
    java.util.Arrays.fill(m_counts, 0);
    m_set = false;
  }

  public synchronized boolean isEmpty() { return !m_set; }

  /** The i-th (0 to 2) average volume and count. */
  public synchronized double getVolume(int i) { return m_volumes[i]; }

  public synchronized int getCount(int i) { return m_counts[i]; }
}
