/*
 * Picks a window slot for a new frame, reusing frames that subclasses mark eligible through
 * isEligible. findSlotInGroup walks the slot list and returns the first eligible slot whose frame
 * is in the given window group. allocateSlot prefers an eligible slot in the active group. When an
 * eligible ungrouped frame exists, it asks the picker whether to open a new slot or take over that
 * frame; when none exists, it falls back to the next free slot. A null result means no slot was
 * found, and it is logged when no free slot is left.
 */
package trader.constrained;

import jclient.BaseFrame;

import belvalio.WindowGroup;

import jutils.StringUtils;

import trader.common.BaseWindowSlot;
import trader.common.SlotIterator;
import trader.common.SlotList;
import trader.common.factory.AbstractWindowFactory;

public abstract class ConstrainedSlotAllocator extends AbstractWindowFactory {

	public static int controlFlag;

	protected abstract boolean isEligible(BaseFrame w);

	public ConstrainedSlotAllocator() {
		super(new SlotList(20));
	}

	protected BaseWindowSlot allocateSlot(WindowGroup group, ConstrainedOptionPicker dialog) {
		BaseWindowSlot slot = null;
		// Whether an eligible ungrouped frame exists decides whether the picker is consulted at
		// all.
		BaseWindowSlot ungrouped = this.findSlotInGroup(WindowGroup.GROUP_NONE);
		if (ungrouped == null) {
			// Only an active group is searched; for an inactive group the code goes straight to a
			// free slot.
			if (group.isActive())
				slot = this.findSlotInGroup(group);
			if (slot == null)
				slot = this.getSlots().nextFreeSlot();
			if (slot == null)
				StringUtils.logError("Error: no available slots for " + dialog.getOptionTag());
		} else {
			if (group.isActive())
				slot = this.findSlotInGroup(group);
			if (slot == null) {
				// The picker may return its default option without showing a dialog, or null after
				// a cancel.
				ConstrainedFrameOption opt = dialog.chooseOption();
				// An available option opens a fresh slot, and a substitutable one reuses the
				// ungrouped frame's slot. If the option is neither, slot stays null and nothing is
				// opened.
				if (dialog.isOptionAvailable(opt)) {
					slot = this.getSlots().nextFreeSlot();
					if (slot == null)
						StringUtils.logError("Error: no available slots for " + dialog.getOptionTag());
				} else if (dialog.isOptionSubstitutable(opt))
					slot = ungrouped;
			}
		}
		return slot;
	}

	public BaseWindowSlot findSlotInGroup(WindowGroup group) {
		BaseWindowSlot found = null;
		// The loop stops at the first match, so slot order decides which eligible frame is reused.
		for (SlotIterator it = this.getSlots().iterator(); it.hasNext();) {
			BaseWindowSlot slot = it.next();
			BaseFrame w = slot.getFrame();
			WindowGroup slotWG = WindowGroup.forFrame(w);
			if (slotWG.equals(group) && this.isEligible(w)) {
				found = slot;
				break;
			}
		}
		return found;
	}

}
