/*
 * Predicate used to pick tabs. Each implementation shown here matches by tab type plus a held key
 * or state.
 */
package trader.tab;

public interface TabFilter {
    boolean matches(Tabable tabable);
}
