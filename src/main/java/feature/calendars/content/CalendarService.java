/*
 * Paced query manager that turns calendar navigation into fundamentals queries and decodes their
 * gzipped XML replies into CalendarContent. requestContent checks the news subscription, loads the
 * topic list once to fill responseCache with prefixed keys mapped to contract ids, and resolves
 * the navigation to a CalendarKey. attachListener then reuses the cached CalendarRequest for that
 * key, or creates and submits a new one; release cancels and evicts it. Start and pace-interval
 * events schedule the reload and refresh tasks, and a verified local file can take the place of
 * server replies.
 */
package feature.calendars.content;

import feature.calendars.CalendarNavContext;
import feature.calendars.content.data.XmlParser2;

import feature.company.fundamentals.FundamentalsRequest;
import feature.company.fundamentals.FundamentalsResponse;

import feature.rss.newswire.NewswireHeadline;

import solleza.xml.QueryResponse;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.GZIPInputStream;

import rallero.paced.PacedQueryManager;
import rallero.paced.PacedRequest;

import jutils.StringUtils;

import jxmlable.XmlParser;

import org.w3c.dom.Element;

public class CalendarService
  extends PacedQueryManager
{
  private static final String NOT_SUBSCRIBED_MESSAGE = "Not subscribed on Reuters Street Events";
  private static final int MAX_SIZE = 1000;
  private static final int RETRY_COUNT = 2;
  /**
   * Shared formatter for query dates and cache keys; the static block sets it to the EST zone, so
   * each moment is rendered as its eight-digit EST calendar day.
   */
  private static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd");
  private static final String RSE_PREFIX = "RSE:SESYS";
  private static final String UNDERSCORE = "_";
  /**
   * Maps keys of the form prefix_typeCode_regionCode to contract ids. ResponseProcessor fills it,
   * and while it is empty the topic list is requested again.
   */
  final Map responseCache = new HashMap();
  final RequestCache requestCache = new RequestCache(this);
  /**
   * False after a pace-interval change until ReloadTask runs; that run then resubmits the cached
   * requests.
   */
  boolean loaded = true;
  private static final TimeZone EST_ZONE = TimeZone.getTimeZone("EST");
  /**
   * Static, so a file verified through any instance redirects readFile for every instance.
   */
  private static String lastFileName = null;
  
  protected CalendarContent getDefaultContent()
  {
    return CalendarContent.EMPTY;
  }
  
  public CalendarService()
  {
    super(2, 1000);
  }
  
  /**
   * Parses a file from the data directory and, on success, remembers its name so that readFile
   * uses it instead of server data. The result is a message for the user, not an exception.
   */
  public String verifyFile(String fileName)
  {
    String str = getDefault().getSettings().getDataDir() + fileName;
    FileInputStream fileInputStream;
    try
    {
      fileInputStream = new FileInputStream(str);
    }
    catch (FileNotFoundException localFileNotFoundException)
    {
      return "Cannot read from " + str;
    }
    CalendarContent calendarContent;
    try
    {
      InputStream inputStream = fileInputStream;
      // Names that do not end in .xml, ignoring case, are read as gzip; for example events.xml.gz
      // is unzipped and events.XML is read raw.
      if ((CalendarType.FLAG) || (!str.toLowerCase().endsWith(".xml"))) {
        inputStream = new GZIPInputStream(fileInputStream);
      }
      calendarContent = XmlParser2.parseStream(inputStream);
    }
    catch (Exception localException)
    {
      StringUtils.logException(localException);
      return "Cannot parse read data from " + str;
    }
    finally
    {
      closeQuietly(fileInputStream);
    }
    lastFileName = fileName;
    return "The file is verified:\n" + calendarContent;
  }
  
  public void requestContent(CalendarNavContext navContext, DataListener listener)
  {
    boolean bool = CalendarType.FLAG;
    NewswireHeadline localNewswireHeadline = getDefault().getNews().getProviders().get("RSE");
    if (!bool)
    {
      // The missing subscription is reported straight to the listener; loadContent repeats the
      // check for its own callback.
      if ((localNewswireHeadline == null) || (!localNewswireHeadline.isSubscribed()))
      {
        listener.onError("Not subscribed on Reuters Street Events");
        return;
      }
    }
    loadContent(navContext, new EventCallbackAdapter(this, listener));
  }
  
  private void loadContent(CalendarNavContext navContext, CalendarCallback callback)
  {
    boolean bool = CalendarType.FLAG;
    NewswireHeadline localNewswireHeadline = getDefault().getNews().getProviders().get("RSE");
    if ((!bool) && ((localNewswireHeadline == null) || (!localNewswireHeadline.isSubscribed())))
    {
      callback.onError("Not subscribed on Reuters Street Events");
      if (!bool) {
        return;
      }
    }
    // Only a load that finds responseCache empty fetches the topic list; ResponseProcessor fills
    // the cache and then calls resolveEvent itself.
    if ((!bool) && (this.responseCache.isEmpty()))
    {
      getDefault().getNews().getTopicService().request(new ResponseProcessor(this, navContext, callback), localNewswireHeadline.getTopicQuery());
      if (!bool) {
        return;
      }
    }
    resolveEvent(navContext, callback);
  }
  
  void resolveEvent(CalendarNavContext navContext, CalendarCallback callback)
  {
    boolean bool = CalendarType.FLAG;
    // A hit yields a key built from the contract id and the navigation's region, type and period;
    // a miss reports the unknown key.
    String str = buildKey(navContext);
    Integer localInteger = (Integer)this.responseCache.get(str);
    if (localInteger != null)
    {
      CalendarKey localCalendarKey = new CalendarKey(localInteger.intValue(), navContext.getRegion(), navContext.getType(), navContext.getPeriod());
      callback.onResult(localCalendarKey);
      if (!bool) {
        return;
      }
    }
    callback.onError("Unknown street event key " + str);
  }
  
  private String buildKey(CalendarNavContext navContext)
  {
    // With type code A and region code B this yields the prefix followed by _A_B, the same form
    // that ResponseProcessor stores.
    StringBuilder localStringBuilder = new StringBuilder("RSE:SESYS");
    localStringBuilder.append("_");
    localStringBuilder.append(navContext.getType().code());
    localStringBuilder.append("_");
    localStringBuilder.append(navContext.getRegion().code());
    return localStringBuilder.toString();
  }
  
  /**
   * Cancels the pending query, evicts the cached request and disposes its content; a key with no
   * cached request is ignored.
   */
  public void release(CalendarKey key)
  {
    boolean bool = CalendarType.FLAG;
    CalendarRequest request = this.requestCache.getCached(key);
    CalendarRequest requestCached = request;
    if (!bool)
    {
      if (requestCached == null) {
        return;
      }
      requestCached = request;
    }
    // The name holds the query id from submission or from the latest response; when it is empty
    // there is nothing to cancel.
    String id = requestCached.getName();
    if (!bool)
    {
      if (StringUtils.isNotEmpty(id)) {
        cancelRequest(id);
      }
      this.requestCache.removeCached(key);
    }
    request.notifyListeners();
  }
  
  /**
   * Works like the key form but takes the request itself; CalendarRequest calls this on error.
   */
  public void release(CalendarRequest request) {
    boolean bool = CalendarType.FLAG;
    CalendarRequest requestCached = request;
    if (!bool)
    {
      if (requestCached == null) {
        return;
      }
      requestCached = request;
    }
    String id = requestCached.getName();
    if (!bool)
    {
      if (StringUtils.isNotEmpty(id)) {
        cancelRequest(id);
      }
      this.requestCache.removeCached(request.getKey());
    }
    request.notifyListeners();
  }
  
  /**
   * If no request is cached for the key, this creates one with no listener and submits its query,
   * so data can load before anyone subscribes.
   */
  public void prepare(CalendarKey key)
  {
    boolean bool = CalendarType.FLAG;
    CalendarRequest calendarRequest = this.requestCache.getCached(key);
    if (!bool)
    {
      if (calendarRequest != null) {
        return;
      }
      calendarRequest = new CalendarRequest(key, null);
    }
    this.requestCache.putCached(key, calendarRequest);
    fetchName(key, calendarRequest);
  }
  
  /**
   * Subscribes to the cached request for the key, or creates and submits a new one with the
   * listener already registered.
   */
  void attachListener(CalendarKey key, DataListener listener)
  {
    boolean bool = CalendarType.FLAG;
    CalendarRequest request = this.requestCache.getCached(key);
    CalendarRequest localCalendarRequest = request;
    if ((!bool) && (localCalendarRequest == null))
    {
      createRequest(key, listener);
      if (!bool) {
        return;
      }
    }
    localCalendarRequest.subscribe(listener);
  }
  
  private void createRequest(CalendarKey key, DataListener listener)
  {
    Date date = key.getPeriod().getDate();
    // The period's date becomes an EST yyyyMMdd string for the fundamentals query.
    String str = DATE_FORMAT.format(date);
    int conid = key.getConid();
    FundamentalsRequest fundamentalsRequest = new FundamentalsRequest(conid, str);
    CalendarRequest request = new CalendarRequest(key, listener);
    this.requestCache.putCached(key, request);
    String id = submitRequest(fundamentalsRequest, request);
    if (StringUtils.isNotEmpty(id)) {
      request.setName(id);
    }
  }
  
  /**
   * Submits the query for an existing request and records the returned id; prepare uses it, and
   * RequestCache.onConnect uses it to resubmit after a reload.
   */
  void fetchName(CalendarKey key, CalendarRequest request)
  {
    Date date = key.getPeriod().getDate();
    String str = DATE_FORMAT.format(date);
    int conid = key.getConid();
    FundamentalsRequest fundamentalsRequest = new FundamentalsRequest(conid, str);
    String id = submitRequest(fundamentalsRequest, request);
    if (StringUtils.isNotEmpty(id)) {
      request.setName(id);
    }
  }
  
  public static boolean isCalendarsResponse(String xml)
  {
    int i = xml.indexOf("<id>Calendars");
    if (!CalendarType.FLAG) {
      // The index collapses to 1 or 0, so the bit test reports whether the marker was found past
      // position 0.
      i = i > 0 ? 1 : 0;
    }
    return (i & 1) != 0;
  }
  
  /**
   * When a file has been verified, this parses it and passes its content to handleReply in place
   * of the server reply; otherwise the reply goes to handleResponse unchanged. Read or parse
   * errors are logged and the reply is dropped.
   */
  public void readFile(String xml, byte[] data)
  {
    boolean bool = CalendarType.FLAG;
    String file = lastFileName;
    if (!bool)
    {
      if (!StringUtils.isNotEmpty(file))
      {
        handleResponse(xml, data);
        return;
      }
      file = getDefault().getSettings().getDataDir() + lastFileName;
    }
    StringUtils.log("The street events are read from " + file);
    FileInputStream fileInputStream;
    try
    {
      fileInputStream = new FileInputStream(file);
    }
    catch (FileNotFoundException localFileNotFoundException)
    {
      StringUtils.log("Cannot read from " + file);
      return;
    }
    CalendarContent calendarContent;
    try
    {
      InputStream inputStream = fileInputStream;
      if ((bool) || (!file.toLowerCase().endsWith(".xml"))) {
        inputStream = new GZIPInputStream(fileInputStream);
      }
      calendarContent = XmlParser2.parseStream(inputStream);
    }
    catch (Exception localException)
    {
      StringUtils.logError("Cannot parse read data from " + file, localException);
      return;
    }
    finally
    {
      closeQuietly(fileInputStream);
    }
    handleReply(calendarContent, xml, data);
    if (!bool) {
      return;
    }
    handleResponse(xml, data);
  }
  
  /**
   * Takes the payload through extractPayload, gunzips and parses it, and tags the content with the
   * response id, which CalendarRequest then adopts as its name. An empty payload yields the shared
   * EMPTY content, untagged.
   */
  public CalendarContent parseResponse(PacedRequest request, QueryResponse response, byte[] data)
    throws Exception
  {
    boolean bool = CalendarType.FLAG;
    CalendarContent content = CalendarContent.EMPTY;
    
    byte[] payload = extractPayload(data);
    if (payload.length > 0)
    {
      content = XmlParser2.parseStream(new GZIPInputStream(new ByteArrayInputStream(payload)));
      if (bool) {
        return content;
      }
      content.setId(response.getId());
      // In debug mode the payload is decompressed a second time, because the parser consumed the
      // first stream, and logged as text.
      if (getDefault().isDebugEnabled())
      {
        GZIPInputStream gzipInputStream = new GZIPInputStream(new ByteArrayInputStream(payload));
        StringBuilder json = new StringBuilder();
        int i = gzipInputStream.read();
        for (;;)
        {
          if (gzipInputStream.available() <= 0)
          {
            StringUtils.logDebug("HMDS response " + response.getId() + " xml data: " + json);
            break;
          }
          json.append((char)i);
          i = gzipInputStream.read();
          if (bool) {
            break;
          }
        }
      }
    }
    return content;
  }
  
  @Override
  protected QueryResponse parseQueryResponse(Element elem)
  {
    FundamentalsResponse fundamentalsResponse = new FundamentalsResponse();
    XmlParser.parse(fundamentalsResponse, elem);
    return fundamentalsResponse;
  }
  
  @Override
  protected void sendQueries(List tasks)
  {
    // Pending tasks go to the default client in one batch, with this manager as the listener.
    getDefault().submit(tasks, this);
  }
  
  @Override
  protected void cancelQueries(List deltadeletes)
  {
    getDefault().cancel(deltadeletes, null);
  }
  
  @Override
  public void onStart()
  {
    // ReloadTask runs via StringUtils.invokeLater and resubmits cached requests only if a refresh
    // has run before it.
    StringUtils.invokeLater(new ReloadTask(this));
  }
  
  @Override
  public void setPaceInterval(int interval)
  {
    // Any interval change schedules RefreshTask, which marks the service unloaded and calls
    // clearAll.
    StringUtils.invokeLater(new RefreshTask(this));
  }
  
  @Override
  public void onStop() {}
  
  @Override
  protected Object getFailureValue()
  {
    // Failures resolve to the shared empty content instead of null.
    return getDefaultContent();
  }
  
  @Override
  public Object decodeResponse(PacedRequest request, QueryResponse response, byte[] data)
    throws Exception
  {
    return parseResponse(request, response, data);
  }
  
  static DateFormat getDateFormat()
  {
    return DATE_FORMAT;
  }
  
  private static void closeQuietly(InputStream stream)
  {
    try
    {
      stream.close();
    }
    catch (IOException localIOException) {}
  }
  
  /**
   * DATE_FORMAT formats in EST only because of this block; static initialisers run in order, so
   * EST_ZONE is already set here.
   */
  static
  {
    DATE_FORMAT.setTimeZone(EST_ZONE);
  }
}
