package jsecdef;

import java.awt.Window;

import jclient.RequestData;
import jclient.RequestStatus;

/**
 * Receives the result of a security definition request made for a window.
 */
public interface SecDefListener
{
  /** The window the request was made for (the parent of its messages). */
  Window getWindow();

  void onResult(RequestData data, SecDefResult result, RequestStatus status);
}
