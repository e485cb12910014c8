/*
 * Handler for closing the position of one record or of several records with a ClosePosition order,
 * and for clearing all.
 */
package portfolio;

import jclient.ClosePosition;
import jclient.Record;

public interface ClosePositionHandler {
    public void closePosition(Record record, ClosePosition order);

    public void closePositions(Record[] record, ClosePosition order);

    public void clearAll();
}
