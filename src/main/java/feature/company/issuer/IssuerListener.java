package feature.company.issuer;

/**
 * Is told when the fundamentals of an issuer change.
 */
public interface IssuerListener
{
  void onIssuerChanged(IssuerData issuer);
}
