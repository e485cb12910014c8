package trader.tab;

/**
 * A tab window could not be opened.
 */
public class TabWindowException extends Exception {

    public TabWindowException(String message) {
        super(message);
    }
}
