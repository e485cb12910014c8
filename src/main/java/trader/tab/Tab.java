package trader.tab;

/**
 * A tab of a frame.
 */
public interface Tab {
}
