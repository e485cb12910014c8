/*
 * Builds a quote matrix content from several column loaders that finish separately. The
 * constructor attaches every loader to this object and counts them. start stores the request and
 * response handlers and then starts each loader. Each loader reports back through finishLoading,
 * and the call that brings the count to zero collects every loader's meta column in array order.
 * It adds the content to the window configuration and posts a refresh task to the Swing event
 * thread. The package-level static helpers give other classes the handlers, the window
 * configuration and ready-made ticker entries.
 */
package trader.quotematrix;

import javax.swing.SwingUtilities;

import jclient.ClientContext;
import jclient.TickerEntry;

import jsecdef.NewsTopicItem;
import jsecdef.Response;
import jsecdef.ResponseHandler;

import belvalio.WindowConfiguration;

import trader.common.factory.ContentLoader;
import trader.common.factory.Receiver;
import trader.common.factory.Requester;

public class QuoteMatrixLoader implements ContentLoader {
  public static final String BLANK_LAYOUT = "BLANK";
  private final WindowConfiguration windowConfiguration;
  private final String name;
  private final MetaColumnLoader[] columnFactories;
  /**
   * Loaders that have not yet reported. It is read and changed only under this object's lock
   * inside finishLoading.
   */
  private int pendingCount;
  private Receiver responseHandler;
  private Requester requestHandler;
  private final Runnable refreshTask;
  
  public QuoteMatrixLoader(WindowConfiguration windowConfig, String name, MetaColumnLoader[] columnFactories) {
    this.refreshTask = new RefreshTask(this);
    this.windowConfiguration = windowConfig;
    this.name = name;
    this.columnFactories = columnFactories;
    for (MetaColumnLoader factory : columnFactories) {
      factory.attach(this);
    }
    // The count is set only after all loaders are attached. For an empty array it starts at 0.
    this.pendingCount = this.columnFactories.length;
  }
  
  /**
   * Each loader is expected to call this once. The decrement and test happen under the lock, and
   * the content is built outside it.
   */
  public void finishLoading() {
    boolean done;
    synchronized(this) {
      --this.pendingCount;
      done = this.pendingCount == 0;
    }
    
    // Only the call that reaches zero goes on. For example, with three loaders the first two calls
    // return here and the third builds the content.
    if(!done) return;
    // all column loaders are finished: build and register the matrix content
    QuoteMatrixContent content = new QuoteMatrixContent(this.columnFactories.length, this.name);
    // This replaces the "Quote Matrix" layout that the constructor sets by default.
    content.setLayout("FD_QUOTE_MATRIX");
    ArMetaColumnContent metaColumns = new ArMetaColumnContent();
    // Columns are added in the same order as the loader array, whatever order the loaders finished
    // in.
    for (MetaColumnLoader factory : this.columnFactories) {
      metaColumns.add(factory.getMetaColumn());
    }
    content.setMetaColumns(metaColumns);
    windowConfiguration.addContent(content);
    // The refresh is queued on the Swing event thread, because finishLoading may run on whichever
    // thread the last loader used.
    SwingUtilities.invokeLater(this.refreshTask);
  }

  
  /**
   * The handlers are stored before any loader starts, so the static getters below already return
   * them while loading runs.
   */
  public void start(Requester requestHandler, Receiver responseHandler) {
    this.responseHandler = responseHandler;
    this.requestHandler = requestHandler;
    for (MetaColumnLoader factory : this.columnFactories) {
      factory.load();
    }
  }
  
  public ResponseHandler createFeed(FeedSource source) {
    return new QuoteMatrixSubscriber(this, source);
  }
  
  private static TickerEntry createEntryFor(Response response) {
    TickerEntry result = new TickerEntry();
    // An entry of type 5 that carries the response description, with no symbol.
    result.setType(5);
    result.setDescription(response.getDescription());
    return result;
  }
  
  private static TickerEntry createBlankEntry() {
    TickerEntry result = new TickerEntry();
    // A placeholder entry of type 0 with label ".".
    result.setLabel(".");
    result.setType(0);
    return result;
  }
  
  private TickerEntry createEntryFromTicker(NewsTopicItem ticker, ClientContext context) {
    TickerEntry result = new TickerEntry();
    result.setSymbol(ticker.getSymbol());
    result.setType(ticker.getType());
    // Every ticker entry is labelled with the matrix name, and its account is looked up through
    // the context's account manager.
    result.setLabel(this.name);
    result.setAccount(context.getAccountMgr().accountFor(ticker));
    return result;
  }
  
  static WindowConfiguration getWindowConfiguration(QuoteMatrixLoader loader) {
    return loader.windowConfiguration;
  }
  
  static Receiver getResponseHandler(QuoteMatrixLoader loader) {
    return loader.responseHandler;
  }
  
  static Requester getRequestHandler(QuoteMatrixLoader loader) {
    return loader.requestHandler;
  }
  
  static TickerEntry blankEntry() {
    return createBlankEntry();
  }
  
  static TickerEntry entryFor(Response response) {
    return createEntryFor(response);
  }
  
  static TickerEntry createEntry(QuoteMatrixLoader loader, NewsTopicItem ticker, ClientContext context) {
    return loader.createEntryFromTicker(ticker, context);
  }
}
