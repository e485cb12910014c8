/*
 * One shared instance holds the set of owners whose option views are active, and setActive adds or
 * removes an owner.
 */
package optionmodel;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps the owners (tabs) whose option views are active.
 */
public class ActivationMonitor {
    private static final ActivationMonitor INSTANCE = new ActivationMonitor();

    /**
     * Weak keys let an owner that nothing else holds drop out, and the synchronized wrapper guards
     * concurrent updates.
     */
    private final Set<Object> active = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<Object, Boolean>()));

    public static ActivationMonitor getInstance() {
        return INSTANCE;
    }

    public void setActive(Object owner, boolean flag) {
        if (flag)
            active.add(owner);
        else
            active.remove(owner);
    }
}
