package feature.company.issuer;

import jutils.StringUtils;

/**
 * Creates issuers from their ids; without an id there is no issuer (null).
 */
public class IssuerFactory
{
  public static IssuerInfo create(String issuerId) {
    return StringUtils.isEmpty(issuerId) ? null : new Issuer(issuerId);
  }

  public static boolean isUnavailable(IssuerInfo issuer) { return issuer == null; }
}
