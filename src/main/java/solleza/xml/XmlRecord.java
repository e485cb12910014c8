package solleza.xml;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One record of an XML answer: its values by field name.
 */
public class XmlRecord {
	private final Map<String, String> values = new LinkedHashMap<String, String>();

	public String get(String field) {
		return values.get(field);
	}

	public void put(String field, String value) {
		values.put(field, value);
	}

	public Map<String, String> getValues() {
		return values;
	}

	public String toString() {
		return "XmlRecord" + values;
	}
}
