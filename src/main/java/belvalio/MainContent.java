package belvalio;

import jclient.ClientConfig;
import jclient.ClientContext;

import trader.tab.TabWindow;
import trader.tab.Tabable;

/**
 * Content of a main page: it opens its page in the window and stores its state from that page.
 */
public abstract class MainContent extends AbstractContent
{
  @Override
  public void restore(ClientConfig config, TabWindow window)
  {
    open(config, window);
  }

  /** Builds the page of this content in the window. */
  public abstract void open(ClientContext context, TabWindow window);

  @Override
  public abstract void store(Tabable tab);


  /**
   * Fills the page, the index-th page of the session, with its saved rows. While the workspace is
   * being restored the contracts come with the workspace's batch; later each row looks its
   * contract up itself.
   */
  public static void restore(ClientConfig control, jclient.Page page, jclient.ArTickerEntry entries, int index)
  {
    if (entries == null)
      return;
    boolean batch = !control.getTabManager().hasActiveFrame();
    jutils.StringUtils.log("restoring page " + index + " (" + page.getId() + "), " + entries.size() + " rows" + (batch ? " with the batch" : ""));
    page.restore(control, entries, 0, batch);
  }
}
