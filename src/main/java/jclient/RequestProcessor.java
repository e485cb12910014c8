package jclient;

import jsecdef.Response;
import jsecdef.ResultCallback;

import jutils.StringUtils;

/**
 * Carries one request to the server and its answer back: the answer's topics go to the callback.
 */
public class RequestProcessor
{
  private final Request m_request;
  private final Product m_product;
  private final ResultCallback m_callback;

  public RequestProcessor(Request request, Product product, boolean usePrompt, ResultCallback callback, boolean autoLogin)
  {
    m_request = request;
    m_product = product;
    m_callback = callback;
  }

  public Request getRequest() { return m_request; }

  public Product getProduct() { return m_product; }

  public ResultCallback getCallback() { return m_callback; }

  /** The answer arrived: its topics go to the callback. */
  public void process(Response response, ClientConfig config, BaseFrame frame)
  {
    m_callback.onResult(m_product, response.getTopics(), this);
  }

  /** The request failed. */
  public void onError(ClientConfig config, String message)
  {
    StringUtils.logWarning(m_request + " failed: " + message);
  }


  /** A processor of a request that does not log in on its own. */
  public RequestProcessor(Request request, Product product, boolean usePrompt, ResultCallback callback)
  {
    this(request, product, usePrompt, callback, false);
  }

  /** The request the processor carries (its settings). */
  public Request getSettings() { return m_request; }
}
