/*
 * Callback run by Tabable.onActivate2 for each registered listener once the tab's selection group
 * is activated.
 */
package trader.tab;

public interface ActivationListener {
    void onActivate();
}
