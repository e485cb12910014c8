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
}
