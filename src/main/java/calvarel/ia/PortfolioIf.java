package calvarel.ia;

/**
 * A portfolio that the analysis offers: its name, and whether it holds an account's real positions.
 */
public interface PortfolioIf
{
  String getName();

  boolean isReal();

  boolean isAccountSpecific();
}
