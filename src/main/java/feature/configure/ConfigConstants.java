package feature.configure;

/**
 * The codes the account views use for what is no single account.
 */
public final class ConfigConstants
{
  /** The code of the summary of all accounts. */
  public static final String SUMMARY_ACCOUNT = "All";

  private ConfigConstants() {}
}
