package solleza.xml;
import solleza.settings.BarType;
import solleza.RequestBuilder;
import jutils.ExtendedCalendar;
import jfix.FieldSet;
import belvalio.chart.TwsGraphSettings;
import belvalio.chart.TwsChartSettings;
import java.util.TimeZone;
import java.util.Date;

/**
 * A query to the server's query channel: its id, the report it asks for (type), the contract and
 * the day (yyyyMMdd).
 */
public class Query extends Message
{
  private String type;
  private int conid;
  private String date;

  public Query(String queryId, String type, int conid, String date)
  {
    super(queryId);
    this.type = type;
    this.conid = conid;
    this.date = date;
  }

  public String getType() { return type; }

  public int getConid() { return conid; }

  public String getDate() { return date; }

  public String toString() { return "Query " + getQueryId() + " " + type + " conid=" + conid + " date=" + date; }

  // ---- a historical query of a chart or time and sales (built by QueryBuilder). The
  // one-letter names are the ones QueryBuilder calls; each setter's getter is named beside it.
  private String exchange, whatToShow, secType, currency, localSymbol, symbol, source, filter;
  private String barSize, period, timeSettingsDuration, start, end, duration, limit, rthOnly, extended;
  private String timeZoneId, fieldSet;
  private int decimals;
  private long multiplier, offset;
  private boolean combo, streaming;
  private BarType barType;
  private QueryMode mode;
  private transient RequestBuilder requestBuilder;

  /** An empty historical query; QueryBuilder fills it. */
  public Query() { super(null); }

  /** The id of the query (its request's name and type). */
  public void a(String id) { setQueryId(id); }
  public String getRequestId() { return getQueryId(); }
  /** Whether the extended hours are asked for ("true"/"false"): i(). */
  public void b(String extended) { this.extended = extended; }
  public String i() { return extended; }
  /** The most rows to answer: j(). */
  public void c(String limit) { this.limit = limit; }
  public String j() { return limit; }
  /** Only the regular trading hours ("true"/"false"): k(). */
  public void d(String rthOnly) { this.rthOnly = rthOnly; }
  public String k() { return rthOnly; }
  /** The contract id as text: l(). */
  public void e(String conid) { this.conid = conid == null ? 0 : Integer.parseInt(conid.trim()); }
  public String l() { return String.valueOf(conid); }
  /** The exchange: m(). */
  public void f(String exchange) { this.exchange = exchange; }
  public String m() { return exchange; }
  /** The answer keeps coming as the data changes: J(). */
  public void f(boolean streaming) { this.streaming = streaming; }
  public boolean J() { return streaming; }
  /** The prices asked for (TRADES, BID_ASK ...): n(). */
  public void g(String whatToShow) { this.whatToShow = whatToShow; }
  public String n() { return whatToShow; }
  /** The security type: o(). */
  public void h(String secType) { this.secType = secType; }
  public String o() { return secType; }
  /** The kind of graph asked for (TIME_SALES: single trades and quotes, else bars): C(). */
  public void u(String graphType) { this.type = graphType; }
  public String C() { return type; }
  /** The decimals of the contract's prices: e(). */
  public void a(int decimals) { this.decimals = decimals; }
  public int e() { return decimals; }
  /** The contract's multiplier: b(). */
  public void a(long multiplier) { this.multiplier = multiplier; }
  public long b() { return multiplier; }
  /** A combo contract: z(). */
  public void a(boolean combo) { this.combo = combo; }
  public boolean z() { return combo; }
  /** The currency: p(). */
  public void i(String currency) { this.currency = currency; }
  public String p() { return currency; }
  /** The local symbol: q(). */
  public void j(String localSymbol) { this.localSymbol = localSymbol; }
  public String q() { return localSymbol; }
  /** The symbol: f(). */
  public void k(String symbol) { this.symbol = symbol; }
  public String f() { return symbol; }
  /** Which kind of chart asked (API, AlgoTrader, IFREE; null for the workstation's own). */
  public void s(String source) { this.source = source; }
  public String getSource() { return source; }
  /** The filter the rows answer: x(). */
  public void r(String filter) { this.filter = filter; }
  public String x() { return filter; }
  /** The bar size ("30 MIN", "5 secs"): A(). */
  public void t(String barSize) { this.barSize = barSize; }
  public String A() { return barSize; }
  /** The time zone of the chart: E(). */
  public void b(TimeZone zone) { this.timeZoneId = zone == null ? null : zone.getID(); }
  public TimeZone E() { return timeZoneId == null ? null : TimeZone.getTimeZone(timeZoneId); }
  /** The field set of the graph's data. */
  public void b(FieldSet fieldSet) { this.fieldSet = fieldSet == null ? null : fieldSet.getCode(); }
  public FieldSet getFieldSet() { return fieldSet == null ? null : FieldSet.parse(fieldSet); }
  /** Trades or quotes: K(). */
  public void d(BarType barType) { this.barType = barType; }
  public BarType K() { return barType; }
  /** The bar size of the graph's time settings: r(). */
  public void l(String period) { this.period = period; }
  public String r() { return period; }
  /** The span of the graph's time settings, asked for when the query has no range: w(). */
  public void q(String duration) { this.timeSettingsDuration = duration; }
  public String w() { return timeSettingsDuration; }
  /** The start of the range (yyyyMMdd-HH:mm:ss UTC): t(). */
  public void n(String start) { this.start = start; }
  public String t() { return start; }
  /** The end of the range: u(). */
  public void o(String end) { this.end = end; }
  public String u() { return end; }
  /** The span before the end ("COUNT UNIT"): v(). */
  public void p(String duration) { this.duration = duration; }
  public String v() { return duration; }
  /** The builder of the graph's request ids. */
  public void a(RequestBuilder builder) { this.requestBuilder = builder; }
  public RequestBuilder getRequestBuilder() { return requestBuilder; }
  /** Seconds before the start that are asked for too (a pre-query's extra time). */
  public long getOffset() { return offset; }
  public QueryMode getMode() { return mode; }

  /**
   * The range of the query: from the start to the end (either may be null: no start asks for the
   * graph's span before the end, or only the extra seconds when there are any; no end means now),
   * the extra seconds before the start, and how the answer joins the data held. The bar size is the
   * graph's unless one was set.
   */
  public void a(TwsGraphSettings graph, TwsChartSettings chart, Date start, Date end, long offset, QueryMode mode)
  {
    this.start = start == null ? null : new ExtendedCalendar(start.getTime()).g();
    this.end = end == null ? null : new ExtendedCalendar(end.getTime()).g();
    if (start == null && offset == 0 && graph.getDuration() != null)
      this.duration = graph.getDuration().getName();
    if (barSize == null && graph.getBarSize() != null)
      this.barSize = graph.getBarSize().getName();
    this.offset = offset;
    this.mode = mode;
  }

  private boolean delayed;

  /** Whether the query asks for delayed data (which the server gives users without real-time data). */
  public boolean isDelayed() { return delayed; }

  public void setDelayed(boolean delayed) { this.delayed = delayed; }


  // ---- queries of the adjusted history (added by N15): the copy, the request key, the range and the
  // follow-up of a segment query, and the position of a contract adjustment query

  private String requestKey, parentId, marker, referenceId, account;
  private boolean followUp;
  private int quantity;

  /** A copy of the query, with every field of it. */
  public Query(Query other)
  {
    super(other.getQueryId());
    try {
      for (java.lang.reflect.Field f : Query.class.getDeclaredFields())
        if (!java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
          f.setAccessible(true);
          f.set(this, f.get(other));
        }
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  public void setRequestId(String id) { setQueryId(id); }

  /** The key its answer comes back under ("NAME TARGET", see Request.parse); the query's id when none was set. */
  public String getRequestKey() { return requestKey != null ? requestKey : getQueryId(); }

  public void setRequestKey(String key) { this.requestKey = key; }

  /** The start of the range (yyyyMMdd-HH:mm:ss), as t(). */
  public String getStartTime() { return start; }

  public void setStartTime(String start) { this.start = start; }

  /** The end of the range, as u(). */
  public String getEndTime() { return end; }

  public void setEndTime(String end) { this.end = end; }

  /** The id of the query this one is a part of. */
  public String getParentId() { return parentId; }

  public void setParentId(String parentId) { this.parentId = parentId; }

  public void setMarker(String marker) { this.marker = marker; }

  public void setFollowUp(boolean followUp) { this.followUp = followUp; }

  public void setReferenceId(String referenceId) { this.referenceId = referenceId; }

  /** After a change of range: a start and an end replace the span asked for. */
  public void rebuild()
  {
    if (start != null && end != null) {
      duration = null;
      timeSettingsDuration = null;
    }
  }

  /** The service the query goes to: the session's query channel unless a subclass says. */
  public jconnection.service.ServiceType getServiceType() { return jconnection.service.ServiceType.NONE; }

  public String getAccount() { return account; }

  public void setAccount(String account) { this.account = account; }

  public void setProductType(FieldSet type) { b(type); }

  public void setSymbol(String symbol) { k(symbol); }

  public int getQuantity() { return quantity; }

  public void setQuantity(int quantity) { this.quantity = quantity; }
}
