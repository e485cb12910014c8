/*
 * Carries a chosen contract record, with the window that raised it as the event's source.
 */
package jclient;

import java.util.EventObject;

/**
 * A contract chosen in a window.
 */
public class ContractEvent extends EventObject {
	private final Record record;

	public ContractEvent(Object source, Record record) {
		// EventObject throws IllegalArgumentException when the source is null.
		super(source);
		this.record = record;
	}

	public Record getRecord() {
		return record;
	}

	public String toString() {
		return "ContractEvent[" + record + "]";
	}
}
