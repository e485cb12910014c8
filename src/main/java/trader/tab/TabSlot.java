package trader.tab;

/**
 * A hotkey target that stands for a tab.
 */
public interface TabSlot {
    Tabable getTab();
}
