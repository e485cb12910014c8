/*
 * ChangeEvent subtype carrying only its source; its type sets it apart.
 */
package app.portfolio;

import javax.swing.event.ChangeEvent;

public class DataChangeEvent extends ChangeEvent {
    public DataChangeEvent(Object source) {
        super(source);
    }
}
