package trader.action;

/**
 * A window action whose enabled state the title bar sets and whose tooltip it shows.
 */
public interface AppAction {

    String getTooltip();

    void setEnabled(boolean enabled);
}
