package trader.common.data.table;

import jclient.Record;

/**
 * Hears the contract picked in a table.
 */
public interface TableListener {
	void onRowSelected(Record record);
}
