package pelbetec;

import java.util.EventObject;

/**
 * Event that carries only its source. EventObject rejects a null source.
 */
public class GenericEvent extends EventObject {

    public GenericEvent(Object source) {
        super(source);
    }
}
