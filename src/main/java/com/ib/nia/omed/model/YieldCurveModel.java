package com.ib.nia.omed.model;

import com.ib.jolt.ref.interest.InterestCurve;
import com.ib.nia.omed.model.control.ChangeSource;
import com.ib.nia.omed.model.control.LoadingListener;
import com.ib.nia.omed.model.control.ModificationListener;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The edited values of a lending yield curve: the rate (basis points), the linear start and the
 * zero time (days), and the applied curve that reset goes back to.
 */
public class YieldCurveModel implements ChangeSource {
	private final List modificationListeners = new CopyOnWriteArrayList();
	private final List loadingListeners = new CopyOnWriteArrayList();
	private InterestCurve applied;
	private double rate;
	private double linearStartTime;
	private double zeroTime;
	private boolean modified;

	/** A null curve starts from zeros. */
	public YieldCurveModel(InterestCurve curve) {
		applied = curve != null ? curve : new InterestCurve(0, 0, 0);
		copy(applied);
	}

	private void copy(InterestCurve c) {
		rate = c.getRate();
		linearStartTime = c.getLinearStartTime();
		zeroTime = c.getZeroTime();
	}

	public void addModificationListener(ModificationListener l) { modificationListeners.add(l); }

	public void addLoadingListener(LoadingListener l) { loadingListeners.add(l); }

	public double getRate() { return rate; }

	public double getLinearStartTime() { return linearStartTime; }

	public double getZeroTime() { return zeroTime; }

	public void setRate(double rate) { this.rate = rate; setModified(true); }

	public void setLinearStartTime(double days) { linearStartTime = days; setModified(true); }

	public void setZeroTime(double days) { zeroTime = days; setModified(true); }

	/** The curve of the edited values. */
	public InterestCurve getCurve() { return new InterestCurve(rate, linearStartTime, zeroTime); }

	/** No negative values, and the rate reaches zero at or after the linear start. */
	public boolean isValid() {
		return rate >= 0 && linearStartTime >= 0 && zeroTime >= linearStartTime;
	}

	public boolean isModified() { return modified; }

	/** The listeners hear a change of the state. */
	public void setModified(boolean modified) {
		if (this.modified == modified) return;
		this.modified = modified;
		for (Iterator it = modificationListeners.iterator(); it.hasNext();)
			((ModificationListener) it.next()).onStateChanged(this, modified);
	}

	/** Applied: the edited values become the curve that reset goes back to, with no changes left. */
	public void setApplied(boolean applied) {
		if (!applied) return;
		this.applied = getCurve();
		setModified(false);
	}

	/** Goes back to the applied curve. */
	public void reset() {
		load(applied);
	}

	/** Takes the curve's values as the applied ones; the loading listeners hear the start and the end. */
	public void load(InterestCurve curve) {
		fireLoading(true);
		applied = curve;
		copy(curve);
		setModified(false);
		fireLoading(false);
	}

	private void fireLoading(boolean loading) {
		for (Iterator it = loadingListeners.iterator(); it.hasNext();)
			((LoadingListener) it.next()).setLoading(this, loading);
	}
}
