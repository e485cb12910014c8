package rallero;

import java.util.List;

/**
 * A decoded consolidated trade tape payload: the server's result code and the trades in order.
 */
public class CttMessage {
    private final int resultCode;
    private final List entries;

    public CttMessage(int resultCode, List entries) {
        this.resultCode = resultCode;
        this.entries = entries;
    }

    public int getResultCode() { return resultCode; }

    public List getEntries() { return entries; }
}
