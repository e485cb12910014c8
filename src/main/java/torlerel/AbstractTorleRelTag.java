package torlerel;

/**
 * Root of the generic tick tags. isValid takes an OverrideValidityCheck that can switch off a
 * tag's permission check.
 */
public abstract class AbstractTorleRelTag
{
  /** NONE keeps every check of isValid; IGNORE_DATA_PERMISSION_CHECK skips the market-data permission. */
  public enum OverrideValidityCheck { NONE, IGNORE_DATA_PERMISSION_CHECK }
}
