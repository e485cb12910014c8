/*
 * InstallListenersTask subtype with a shared DEFAULT instance and a constructor that builds from
 * an existing task.
 */
package pelbetec;

public class HotkeyState extends InstallListenersTask {
    public static final HotkeyState DEFAULT = new HotkeyState();

    public HotkeyState(InstallListenersTask task) {
        super(task);
    }

    private HotkeyState() {
    }
}
