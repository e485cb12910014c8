package jalrotor.summary;

import jutils.StringUtils;

/*
 * An item of the summary selection list.
 * Note that each item can be either a header or contents 
 */
public final class SummaryItem {

	private final String name;
	private final SummaryPanel.SelectionType type;

	public SummaryItem(String name, SummaryPanel.SelectionType type) {
		this.name = name;
		this.type = type;
	}
	
	@Override
	public String toString() {
		return name;
	}

	@Override
	public boolean equals(Object thatObject) {
		// A null or non-item argument is unequal.
		if (!(thatObject instanceof SummaryItem)) return false;
		if (thatObject == this) return true;
		SummaryItem that = (SummaryItem)thatObject;
		return StringUtils.areEqual(this.name, that.name)
			&& this.type == that.type;
	}
	
	@Override
	public int hashCode() {
		// Only the name is hashed. Items with the same name and different types share a hash but
		// stay unequal, which is consistent with equals.
		return name.hashCode();
	}

	static SummaryPanel.SelectionType getSelectionType(SummaryItem item) {
		return item.type;
	}
}
