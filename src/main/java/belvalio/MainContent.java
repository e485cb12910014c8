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
}
