package feature.company.issuer;

import jclient.Record;

import jutils.StringUtils;

/**
 * Which records have issuer fundamentals: stocks with an issuer id.
 */
public class IssuerSupport
{
  public static boolean isSupported(Record r) {
    return !Record.isNull(r) && r.getSecType().isStock() && StringUtils.isNotEmpty(r.getIssuerId());
  }
}
