package belvalio.chart;

import java.util.ArrayList;
import java.util.List;

import jclient.Record;

/**
 * The contract of a combo graph as its legs come in.
 */
public class ChartContractData {
	private final String description;
	private final List<Record> legs = new ArrayList<Record>();

	public ChartContractData(String description) {
		this.description = description;
	}

	public synchronized void addLeg(Record leg) {
		legs.add(leg);
	}

	public synchronized List<Record> getLegs() {
		return new ArrayList<Record>(legs);
	}

	public String getDescription() {
		return description;
	}
}
