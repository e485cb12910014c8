package jclient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JMenu;

/**
 * The items that features contribute to the session's tools menus.
 */
public class MenuExtensions
{
  /** Adds its items to a menu. */
  public interface Contributor
  {
    void addTo(JMenu menu);
  }

  /** The contributors, in the order they registered. */
  public static class Contributors
  {
    private final List<Contributor> m_list = new CopyOnWriteArrayList<Contributor>();

    public void add(Contributor contributor) { m_list.add(contributor); }

    public void remove(Contributor contributor) { m_list.remove(contributor); }

    /** Lets every contributor add its items to the menu. */
    public void addTo(JMenu menu)
    {
      for (Contributor c : m_list)
        c.addTo(menu);
    }
  }

  private final Contributors m_contributors = new Contributors();

  public Contributors getContributors() { return m_contributors; }
}
