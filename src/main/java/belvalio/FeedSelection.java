package belvalio;

import java.util.ArrayList;

import jxmlable.DontObfuscate;

/**
 * The news feeds chosen for a newswire page, by name.
 */
public class FeedSelection implements DontObfuscate
{
  private ArrayList m_names = new ArrayList();

  public String[] getNames() { return (String[])m_names.toArray(new String[m_names.size()]); }

  /** Adds the feed unless it is chosen already. */
  public void add(String name)
  {
    if (!m_names.contains(name))
      m_names.add(name);
  }

  public void remove(String name) { m_names.remove(name); }

  public FeedSelection copy()
  {
    FeedSelection copy = new FeedSelection();
    copy.m_names.addAll(m_names);
    return copy;
  }
}
