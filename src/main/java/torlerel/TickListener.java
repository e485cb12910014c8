/*
 * Callback interface through which an implementer receives each RecordUpdate.
 */
package torlerel;

import jclient.record.RecordUpdate;

public interface TickListener {
    void onUpdate(RecordUpdate update);
}
