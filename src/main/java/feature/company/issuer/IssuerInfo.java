package feature.company.issuer;

/**
 * An issuer as the fundamentals tick fills it.
 */
public interface IssuerInfo
{
  String getId();

  void setEbitda(double value);

  void setRevenue(double value);

  void setEps(double value);

  void setDividend(double value);

  void setError(String error);

  void fireChanged();
}
