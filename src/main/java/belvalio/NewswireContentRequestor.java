package belvalio;

import feature.rss.newswire.NewsContractsSupplier;

import trader.common.factory.ContentLoader;
import trader.common.factory.Receiver;
import trader.common.factory.Requester;

/**
 * The newswire of a preset window. Its page is built when the window is restored, once the session
 * is known, and shows every headline that the news filter lets through.
 */
public class NewswireContentRequestor implements ContentLoader
{
  private final WindowConfiguration config;

  public NewswireContentRequestor(WindowConfiguration config)
  {
    this.config = config;
  }

  public void start(Requester requester, Receiver receiver)
  {
    NewswirePageContent content = NewswirePageContent.create();
    content.setMode(NewsContractsSupplier.Mode.FILTERED);
    this.config.addContent(content);
    receiver.receive(this.config);
  }
}
