package jfix;

/**
 * What account codes name: a group of accounts has a code ending in "GRP" or starting with "GM ".
 */
public final class AccountIds
{
  private AccountIds() {}

  public static boolean isGroupCode(String code)
  {
    return code != null && (code.endsWith("GRP") || code.startsWith("GM ") || jclient.ClientConfig.getInstance().getAccountManager().getGroupManager().getGroup(code) != null);
  }
}
