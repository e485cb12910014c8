package belvalio.chart;

import jfix.FieldSet;

/**
 * The legs of a combo graph: the request that loads them and whether they are resolved.
 */
public class GraphLegs {
	private final LegRequest request = new LegRequest();
	private boolean resolved;
	private FieldSet fieldSet = FieldSet.STANDARD;

	public LegRequest getRequest() {
		return request;
	}

	public boolean isResolved() {
		return resolved;
	}

	/** The field set the legs share. */
	public FieldSet getFieldSet() {
		return fieldSet;
	}

	/** The loading of the legs; done once every leg came. */
	public static class LegRequest {
		private volatile boolean done;

		public boolean isDone() {
			return done;
		}
	}
}
