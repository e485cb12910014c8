package jsecdef;

import java.awt.Window;

import jclient.Product;
import jclient.RequestProcessor;

/**
 * Receives the topics that a request brought back.
 */
public interface ResultCallback
{
  /** The window that prompts of the request belong to; may be null. */
  Window getParentWindow();

  void onResult(Product product, TopicList topics, RequestProcessor processor);


  /** The window of the callback (getParentWindow). */
  default Window getWindow() { return getParentWindow(); }
}
