package jibtypes;

/**
 * The types of orders, with their code on the wire (tag 40).
 */
public enum OrderType {
	MARKET("1"), LIMIT("2");

	private final String code;

	OrderType(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
