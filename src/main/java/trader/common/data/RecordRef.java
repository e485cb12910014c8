package trader.common.data;

import jclient.Record;

/**
 * Holds a contract that a step finds for a later one.
 */
public class RecordRef {
	private volatile Record record;

	public Record getRecord() { return record; }

	public void setRecord(Record record) { this.record = record; }
}
