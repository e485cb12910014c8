package com.ib.nia.omed.model.control;

import com.ib.jolt.ref.contract.ContractID;

import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

/**
 * The last bounds of the curve frame of each contract, for the next frame of that contract.
 */
public class FrameBoundsStore {
	private static final FrameBoundsStore INSTANCE = new FrameBoundsStore();
	private final Map bounds = new HashMap();

	public static FrameBoundsStore getInstance() { return INSTANCE; }

	public synchronized Rectangle getBounds(ContractID id) {
		Rectangle r = (Rectangle) bounds.get(id);
		return r == null ? null : new Rectangle(r);
	}

	public synchronized void setBounds(ContractID id, Rectangle r) { bounds.put(id, new Rectangle(r)); }
}
