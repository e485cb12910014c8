package feature.group;

/**
 * A dialog whose OK applies its changes and whose Cancel drops them.
 */
public interface DialogActions {
	/** Applies the changes; false keeps the dialog open. */
	boolean onOk();

	void onCancel();
}
