package feature.blotter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The open blotter pages.
 */
public class BlotterManager
{
  private final List<BlotterPage> m_pages = new CopyOnWriteArrayList<BlotterPage>();

  /** Keeps the page until it closes. */
  public void register(BlotterPage page)
  {
    m_pages.add(page);
  }

  public void unregister(BlotterPage page)
  {
    m_pages.remove(page);
  }
}
