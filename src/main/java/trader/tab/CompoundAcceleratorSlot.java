/*
 * Pairs a trigger object with a tab slot as an Accelerator; both are set once at construction and
 * are only read back afterwards.
 */
package trader.tab;

import jclient.Accelerator;

/**
 * A hotkey bound directly to a tab slot.
 */
public class CompoundAcceleratorSlot implements Accelerator {
    private final Object trigger;
    private final TabSlot slot;

    public CompoundAcceleratorSlot(Object trigger, TabSlot slot) {
        this.trigger = trigger;
        this.slot = slot;
    }

    public Object getTrigger() {
        return trigger;
    }

    public TabSlot getSlot() {
        return slot;
    }
}
