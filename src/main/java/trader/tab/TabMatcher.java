package trader.tab;

/**
 * Picks tabs.
 */
public interface TabMatcher
{
  boolean matches(Tabable tab);
}
