/*
 * Forwards a RecordProxy to a RecordHolder. getRecord goes through RecordHolder.recordOf,
 * availability and last value are read from the holder, and each of the three change callbacks is
 * passed unchanged to the matching notify method.
 */
package jclient;

import jclient.record.RecordChangeEnum;

class RecordDelegate extends RecordProxy {
	final RecordHolder holder;

	RecordDelegate(RecordHolder recordHolder) {
		holder = recordHolder;
	}

	@Override
	public Record getRecord() {
		return RecordHolder.recordOf(holder);
	}

	@Override
	public boolean isAvailable() {
		return holder.isAvailable();
	}

	@Override
	public double getLastValue() {
		return holder.getLastValue();
	}

	@Override
	public void onChange(RecordChangeEnum change, boolean markOnly) {
		holder.notifyChange(change, markOnly);
	}

	@Override
	public void onGenerationChange(int generation, RecordChangeEnum change) {
		holder.notifyGenerationChange(generation, change);
	}

	@Override
	public void onValueChange(RecordChangeEnum bid, double oldVal, double newVal) {
		holder.notifyValueChange(bid, oldVal, newVal);
	}
}
