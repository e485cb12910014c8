package jauthentication;

import jfix.FixTags;

/**
 * The log-on of a user on a connection: the server answers with its own log-on (the accounts) or
 * refuses with a log-out.
 */
public class SimpleAuth extends AuthenticationMessage
{
  public SimpleAuth(String serviceName, String user)
  {
    super(FixTags.LOGON, serviceName);
    add(FixTags.USER, user);
  }

  public String getUser() { return get(FixTags.USER); }
}
