/*
 * ChangeEvent subtype carrying only its source; its type sets it apart.
 */
package app.portfolio;

import javax.swing.event.ChangeEvent;

public class StateChangeEvent extends ChangeEvent {
    public StateChangeEvent(Object source) {
        super(source);
    }
}
