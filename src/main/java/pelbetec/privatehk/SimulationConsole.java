package pelbetec.privatehk;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

import jclient.ClientConfig;
import pelbetec.HotkeyMgr;

/**
 * The hidden hotkey of the simulation console: Ctrl+Alt+Shift+F12 in any tabbed window opens it,
 * when the program runs with its debugging aids (or the system property workstation.developer).
 */
public class SimulationConsole extends PrivateHotkeyAction {
    public static final KeyStroke KEY = KeyStroke.getKeyStroke(KeyEvent.VK_F12,
            InputEvent.CTRL_DOWN_MASK | InputEvent.ALT_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK);

    private SimulationMgr manager;

    SimulationConsole() {
        super("Simulation console");
    }

    /** Binds the hotkey to the hotkeys of the main window when the developer aids are on. */
    public static void install(ClientConfig config, HotkeyMgr hotkeys) {
        if (config.isDebugEnabled() || Boolean.getBoolean("workstation.developer"))
            hotkeys.bind(KEY, new SimulationConsole());
    }

    /** The console's manager with its actions. */
    synchronized SimulationMgr getManager() {
        if (manager == null) {
            manager = new SimulationMgr();
            manager.registerActions();
        }
        return manager;
    }

    @Override
    public void performAction(ClientConfig config, Component source) {
        getManager().show(source);
    }
}
