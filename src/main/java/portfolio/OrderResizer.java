/*
 * Rescales the total size of every ClientOrder in a collection of order lists by
 * numerator/denominator. It sends an update for each order whose status code is non-zero and whose
 * size actually changed.
 */
package portfolio;

import java.util.Collection;
import java.util.List;

import jclient.ClientOrder;

import jcolumn.ContractSingleDescColumn;

import jutils.StringUtils;

class OrderResizer {

	final double numerator;
	final double denominator;
	final Collection orders;

	OrderResizer(Collection pOrder, double numerator, double denominator) {
		this.orders = pOrder;
		this.numerator = numerator;
		this.denominator = denominator;
	}

	public void resize(int startY) {
		for (Object order1 : orders) {
			List order = (List) order1;
			for (Object anOrder : order) {
				ClientOrder o = (ClientOrder) anOrder;
				int oldTotalSize = o.getTotalSize();
				// The ratio is applied, the result truncated, and the size held at a floor of 1.
				// For example, 7 with a ratio of 2/3 becomes 4, and 1 with a ratio of 1/10
				// truncates to 0 and is raised to 1.
				o.setTotalSize(Math.max(1, (int) (o.getTotalSize() * (numerator / denominator))));
				char hr = o.getStatusCode();
				// Orders with status code 0, or whose size did not change, are left without a log
				// line or sendUpdate.
				if (hr != 0 && oldTotalSize != o.getTotalSize()) {
					StringUtils.logf("update order %s from %s to %s",
							new Object[]{
									ContractSingleDescColumn.getContractDesc(o.getContract()),
									oldTotalSize,
									o.getTotalSize()
							});
					o.sendUpdate();
				}
			}
		}
	}
}
