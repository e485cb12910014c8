/*
 * Forwards each bucket row whose mid changed to the owning sink's append, unless the sink is
 * stopped when MODE is 0.
 */
package com.ib.chart.timesales;

class BucketAppendFilter extends TimeSalesBucketFilter {

	final BucketSink owner;

	BucketAppendFilter( BucketSink owner, boolean side) {
		super( side);
		this.owner = owner;
	}
	@Override
	protected void onBucket(TimeSalesRow row) {
		if (TimeSalesRow.MODE == 0)
		{
			if (BucketSink.isStopped( owner)) {
				return;
			}
		}
		owner.append( row, true);
	}
}
