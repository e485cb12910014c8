package jextend;

import jclient.LsCallback;
import jclient.RecObservable;

/**
 * The callback record of an extension: it passes the line's notices to the extension's callback,
 * and lets the line tell extension records from the program's own.
 */
public final class ExtensionRecord implements LsCallback
{
  private final LsCallback m_target;

  public ExtensionRecord(LsCallback target) {
    m_target = target;
  }

  public void onLs(RecObservable observable) {
    m_target.onLs(observable);
  }
}
