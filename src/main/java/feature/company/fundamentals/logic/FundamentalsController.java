package feature.company.fundamentals.logic;

import feature.company.fundamentals.FundamentalsCache;
import feature.company.fundamentals.FundamentalsCallback;
import feature.company.fundamentals.FundamentalsData;
import feature.company.fundamentals.types.FundamentalsConfig;
import feature.company.fundamentals.types.FundamentalsType;

import jclient.ClientConfig;
import jclient.Record;
import jclient.RequestId;

import scanner.similarproducts.SimilarProductsScan;

/**
 * Loads companies into the fundamentals window: a new record gets a new request id, its reports
 * come from the session's cache or from the server (one request per report), and the answers of
 * the current request go into the model; answers of older requests are dropped.
 */
public class FundamentalsController
{
  private final FundamentalsContext m_context;
  private final FundamentalsModel m_model;
  private final FundamentalsCallback m_callback = new SuccessResultHandler(this);
  private RequestId m_requestId;
  private Object m_scanner;

  FundamentalsController(FundamentalsContext context, FundamentalsModel model)
  {
    m_context = context;
    m_model = model;
  }

  private static FundamentalsCache cache() { return ClientConfig.getInstance().getMarketDataServices().getFundamentalsCache(); }

  public Record getRecord() { return m_model.getRecord(); }

  public FundamentalsConfig getSettings() { return m_context.getConfig(); }

  public void addListener(StateListener listener) { m_model.addStateListener(listener); }

  public void removeListener(StateListener listener) { m_model.removeStateListener(listener); }

  public void fireEvent(int type) { m_model.fire(type); }

  /** Loads the record unless it is shown already; true when it was loaded. */
  public boolean changeRecord(Record record)
  {
    if (record == m_model.getRecord())
      return false;
    load(record);
    return true;
  }

  /** Shows the record (EMPTY for none) and loads its reports. */
  public void load(Record record)
  {
    m_model.setRecord(record);
    request(false);
  }

  /**
   * Gets the reports of the shown record under a new request id: from the cache unless forced,
   * else from the server.
   */
  public void request(boolean force)
  {
    Record record = m_model.getRecord();
    m_requestId = new RequestId();
    if (Record.isEmpty(record))
      return;
    for (FundamentalsType type : FundamentalsType.values()) {
      FundamentalsData cached = force ? null : cache().get(record, type);
      if (cached != null) {
        show(type, cached);
      } else {
        m_model.setLoading(true);
        ClientConfig.getInstance().requestFundamentals(m_requestId, record, type, m_callback);
      }
    }
  }

  static void deliverData(FundamentalsController controller, RequestId id, FundamentalsType type, FundamentalsData data)
  {
    if (id != controller.m_requestId)
      return;
    cache().put(controller.m_model.getRecord(), data);
    controller.show(type, data);
  }

  /** Puts the report into the model; the report of the section shown first also selects that section. */
  private void show(FundamentalsType type, FundamentalsData data)
  {
    m_model.setData(type, data);
    if (type == getSettings().getValue(FundamentalsType.DEFAULT))
      m_model.fire(StateEvent.DEFAULT_TYPE);
  }

  static void deliverError(FundamentalsController controller, RequestId id, FundamentalsType type, String error)
  {
    if (id == controller.m_requestId)
      controller.m_model.setError(type, error);
  }

  static void setLoading(FundamentalsController controller, boolean loading) { controller.m_model.setLoading(loading); }

  static Object getScanner(FundamentalsController controller) { return controller.m_scanner; }

  static void setScanner(FundamentalsController controller, Object scanner) { controller.m_scanner = scanner; }

  /** Lists the products of a similar-products scan in the window's activity. */
  static void showSimilarProducts(FundamentalsController controller, SimilarProductsScan scan)
  {
    StringBuilder line = new StringBuilder(ji18n.Language.get("Similar_Products")).append(':');
    for (Record product : scan.getProducts())
      line.append(' ').append(product.getSymbol());
    controller.m_context.getActivityHandle().post(line.toString());
  }

  /** Drops the answers still to come and releases the quote. */
  void destroy()
  {
    m_requestId = null;
    m_model.release();
  }

  /** Shows a market watch text of the current request in the window's activity. */
  static void showMarketWatch(FundamentalsController controller, RequestId id, trader.common.WatchItem item, String text)
  {
    if (id == controller.m_requestId)
      controller.m_context.getActivityHandle().post(item.getRecord().getSymbol() + ": " + text);
  }
}
