package feature.mt.shared.history;

/**
 * A part of a history's range under one id: its first and last day (yyyyMMdd, "-1" when
 * undefined). Segments sort by start day.
 */
public final class Segment implements Comparable {
	private final String id;
	private final String startDate;
	private final String endDate;

	public Segment(String id, String startDate, String endDate) {
		this.id = id;
		this.startDate = startDate;
		this.endDate = endDate;
	}

	public String getId() { return id; }

	public String getStartDate() { return startDate; }

	public String getEndDate() { return endDate; }

	public int compareTo(Object o) { return startDate.compareTo(((Segment) o).startDate); }

	public boolean equals(Object o) {
		if (!(o instanceof Segment)) return false;
		Segment s = (Segment) o;
		return s.id.equals(id) && s.startDate.equals(startDate) && s.endDate.equals(endDate);
	}

	public int hashCode() { return id.hashCode() * 31 + startDate.hashCode(); }

	public String toString() { return id + " " + startDate + "-" + endDate; }
}
