package solleza.settings;

/**
 * A change of a chart setting: its old and its new value.
 */
public class SettingsChange {
	private final String key;
	private final Object oldValue;
	private final Object newValue;

	public SettingsChange(String key, Object oldValue, Object newValue) {
		this.key = key;
		this.oldValue = oldValue;
		this.newValue = newValue;
	}

	public String getKey() { return key; }
	public Object getNewValue() { return newValue; }
}
