package feature.customerpanel;

import jclient.ClientConfig;

/**
 * The customer panel's globals.
 */
public class ClientGlobals
{
  // leftover flag of the program's tests of branches; stays false
  public static boolean skipChecks;

  /** The session. */
  static ClientConfig j() { return ClientConfig.getInstance(); }
}
