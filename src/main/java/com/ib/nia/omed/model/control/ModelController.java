package com.ib.nia.omed.model.control;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.interest.InterestCurve;
import com.ib.nia.omed.model.VolModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the volatility models and interest curves of the open contracts (by the product's contract)
 * and tells the views: model listeners of added, changed and removed curves, reference data
 * listeners of applied interest curves.
 */
public class ModelController {
	private static final ModelController INSTANCE = new ModelController();
	private final Map models = new HashMap();
	private final Map curves = new HashMap();
	private final List modelListeners = new CopyOnWriteArrayList();
	private final List refListeners = new CopyOnWriteArrayList();

	public static ModelController getInstance() { return INSTANCE; }

	public void addModelListener(ModelChangeAdapter l) { modelListeners.add(l); }

	public void removeModelListener(ModelChangeAdapter l) { modelListeners.remove(l); }

	public void addReferenceDataListener(ReferenceDataListener l) { refListeners.add(l); }

	public void removeReferenceDataListener(ReferenceDataListener l) { refListeners.remove(l); }

	/** Adds the model, or tells that it changed when it is held already. */
	public void putModel(VolModel model) {
		ContractID id = model.getNode().getVolProduct().getContractId();
		boolean added;
		synchronized (this) {
			List list = (List) models.get(id);
			if (list == null) models.put(id, list = new ArrayList());
			added = !list.contains(model);
			if (added) list.add(model);
		}
		for (Iterator it = modelListeners.iterator(); it.hasNext();) {
			ModelChangeAdapter l = (ModelChangeAdapter) it.next();
			if (added) l.onItemAdded(model, false, -1); else l.onItemChanged(model, false);
		}
	}

	/** The models of the product's contract. */
	public synchronized List getModels(ContractID id) {
		List list = (List) models.get(id);
		return list == null ? new ArrayList() : new ArrayList(list);
	}

	/** The contract's view was closed: its models are dropped. */
	public void closeContract(ContractID id) {
		List list;
		synchronized (this) {
			list = (List) models.remove(id);
		}
		for (int i = 0; list != null && i < list.size(); i++)
			for (Iterator it = modelListeners.iterator(); it.hasNext();)
				((ModelChangeAdapter) it.next()).onItemRemoved((VolModel) list.get(i), list.size() > 1);
	}

	/** The contract's interest curve; null when none was applied. */
	public synchronized InterestCurve getInterestCurve(ContractID id) { return (InterestCurve) curves.get(id); }

	/** Keeps the curve for the contract and tells the reference data listeners. */
	public void applyInterestCurve(ContractID id, InterestCurve curve) {
		synchronized (this) {
			curves.put(id, curve);
		}
		for (Iterator it = refListeners.iterator(); it.hasNext();)
			((ReferenceDataListener) it.next()).onInterestCurve(id, curve);
	}

}
