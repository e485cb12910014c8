package belvalio.chart;

import jfix.FieldSet;

/**
 * The legs of a combo graph: the request that loads them and whether they are resolved.
 */
public class GraphLegs {
	private final LegRequest request = new LegRequest();

	public LegRequest getRequest() {
		return request;
	}

	public boolean isResolved() {
		return false;
	}

	/** The field set the legs share. */
	public FieldSet getFieldSet() {
		return FieldSet.STANDARD;
	}

	/** The loading of the legs; done once every leg came. */
	public static class LegRequest {
		public boolean isDone() {
			return false;
		}
	}
}
