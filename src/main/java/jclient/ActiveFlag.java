package jclient;

/**
 * The active state handed to a table: set by its owner, read by the table.
 */
public class ActiveFlag {
    public static final int INACTIVE = 0;
    public static final int ACTIVE = 1;

    private volatile int state = INACTIVE;

    public void set(int state) {
        this.state = state;
    }

    public boolean isActive() {
        return state == ACTIVE;
    }
}
