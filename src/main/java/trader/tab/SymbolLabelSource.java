package trader.tab;

/**
 * Matches tabs that are instances of the class.
 */
class SymbolLabelSource implements TabFilter {

    final TabWindowManager manager;
    final Class type;

    SymbolLabelSource(TabWindowManager manager, Class type) {
        this.manager = manager;
        this.type = type;
    }

    public boolean matches(Tabable tabable) {
        return type.isInstance(tabable);
    }
}
