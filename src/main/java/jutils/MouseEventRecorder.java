package jutils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Records the user's recent mouse activity (the last entries, oldest dropped first).
 */
public class MouseEventRecorder
{
  /** The program's recorder. */
  public static final MouseEventRecorder a = new MouseEventRecorder(200);

  private final int m_size;
  private final Deque<MouseEventEntry> m_entries = new ArrayDeque<MouseEventEntry>();

  public MouseEventRecorder(int size)
  {
    m_size = size;
  }

  /** Records the entry. */
  public synchronized void a(MouseEventEntry entry)
  {
    if (m_entries.size() >= m_size)
      m_entries.removeFirst();
    m_entries.addLast(entry);
  }

  public synchronized List<MouseEventEntry> getEntries() { return new ArrayList<MouseEventEntry>(m_entries); }
}
