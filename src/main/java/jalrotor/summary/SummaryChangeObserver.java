package jalrotor.summary;

/**
 * Interface for listeners for summary layout changes.
 *
 */
public interface SummaryChangeObserver {

	/**
	 * Called outside the listener set's lock after a filter or layout change.
	 */
	public void onChange();
}
