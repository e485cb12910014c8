package solleza.indicator;

/**
 * A study on a chart: a named analysis drawn over a graph.
 */
public class Study {
	private final String name;

	public Study(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String toString() {
		return name;
	}
}
