/*
 * Matches only tabs whose runtime class is exactly the given type, so subclasses fail; the stored
 * manager plays no part in matching.
 */
package trader.tab;

/**
 * Matches tabs of exactly the class.
 */
class ClassFilter implements TabFilter {

    final TabWindowManager manager;
    final Class type;

    ClassFilter(TabWindowManager manager, Class type) {
        this.manager = manager;
        this.type = type;
    }

    public boolean matches(Tabable tabable) {
        return tabable.getClass() == type;
    }
}
