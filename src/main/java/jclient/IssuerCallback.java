package jclient;

import feature.company.issuer.Issuer;

/**
 * Receives the issuer of a record once its fundamentals are known; it subscribes the issuer
 * fundamentals tag meanwhile.
 */
public interface IssuerCallback extends TagSubscriber
{
  void onIssuer(Issuer issuer);
}
