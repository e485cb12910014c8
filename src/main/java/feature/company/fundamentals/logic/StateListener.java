/*
 * Single-method callback for StateEvent notifications; the implementations in this package check
 * the event type themselves.
 */
package feature.company.fundamentals.logic;

public interface StateListener {

    void onEvent(StateEvent event);
}
