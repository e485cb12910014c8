package jalrotor.summary;

import java.util.Comparator;

import jcolumn.sort.SortUtils;

/**
 * Compares summary table rows based on a column.
 *
 */
public class SummaryColumnComparator implements Comparator {

	final SummaryColumn column;

	public SummaryColumnComparator(SummaryColumn column) {
		this.column = column;
	}

	public final int compare(Object a, Object b) {

		// rows keep their order when sorting is disabled for the column
		if(this.column.isSortDisabled()){
			return 0;
		}

		// Objects that are not nodes compare with a null value.
		SummaryNode node1 = a instanceof SummaryNode ? (SummaryNode)a : null;
		SummaryNode node2 = b instanceof SummaryNode ? (SummaryNode)b : null;

		// child rows are compared by their parent's value
		node1 = node1 != null && node1.getParent() != null ? node1.getParent() : node1;
		node2 = node2 != null && node2.getParent() != null ? node2.getParent() : node2;
		String value1 = node1 != null ? column.getValue(node1) : null;
		String value2 = node2 != null ? column.getValue(node2) : null;

		if (SummaryColumn.isTextSort(this.column)) { 
			return SortUtils.compare(value1, value2);
		}

		//by default we do compare as double
		double diff = SummaryColumn.toNumber(this.column, value1) - SummaryColumn.toNumber(this.column, value2);
	
		// The sign is taken rather than casting to int, so a difference like 0.4 does not become
		// 0.
		if ( diff > 0 )
			return 1;
		else if ( diff < 0 )
			return -1;
		else
			return 0;

				
	}
}
