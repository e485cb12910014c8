package trader.common.data;

import jclient.Record;

/**
 * Receives the legs of a combo as they come, or the refusal of the request.
 */
public interface LegRequestListener {
	void onLegData(Record leg);

	void onRejected(String reason);
}
