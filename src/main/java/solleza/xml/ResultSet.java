package solleza.xml;

import java.util.ArrayList;
import java.util.List;

/**
 * The results of a request of the historical data server, in one or more parts: the rows or events of the
 * part, the filter they answer, and whether the part is the last.
 */
public class ResultSet {
	private final List rows = new ArrayList();
	private final List events = new ArrayList();
	private boolean complete;
	private String filter;
	private String status;

	public List getRows() { return rows; }
	public List getEvents() { return events; }
	public boolean isComplete() { return complete; }
	public void setComplete(boolean complete) { this.complete = complete; }
	public String getFilter() { return filter; }
	public void setFilter(String filter) { this.filter = filter; }
	/** The status the receiver gives the results ("false": not accepted). */
	public String getStatus() { return status; }
	public void setStatus(String status) { this.status = status; }
}
