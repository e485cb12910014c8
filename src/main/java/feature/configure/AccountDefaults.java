package feature.configure;

import jalrotor.def.AccountSpec;

/**
 * The account views start with: all accounts of the log-on.
 */
public final class AccountDefaults
{
  public static final AccountSpec DEFAULT_SPEC = AccountSpec.ALL;

  private AccountDefaults() {}
}
