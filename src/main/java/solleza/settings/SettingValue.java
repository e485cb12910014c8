/*
 * Pairs a chart setting's key with its value; both are fixed once built, and either may be null.
 */
package solleza.settings;

/**
 * A value of a named chart setting.
 */
public class SettingValue {
	private final String key;
	private final Object value;

	public SettingValue(String key, Object value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() { return key; }
	public Object getValue() { return value; }

	/**
	 * Concatenation prints a null key or value as "null", so a key of period with no value gives
	 * "period=null".
	 */
	public String toString() {
		return key + "=" + value;
	}
}
