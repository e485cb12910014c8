package trader.configuration.data;

/**
 * The kinds of trader settings.
 */
public enum ConfigType
{
  PORTFOLIO,
  QUOTE_DETAILS,
  QUOTE_MATRIX
}
