package belvalio;

import jutils.StringUtils;

/**
 * Small questions about the session's product.
 */
public class Handy
{
  /** True for a product group that the server named: such sessions get the research links. */
  public static boolean isSupportedGroup(String productGroup)
  {
    return StringUtils.hasText(productGroup);
  }
}
