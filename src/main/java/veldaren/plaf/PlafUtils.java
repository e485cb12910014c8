package veldaren.plaf;

import javax.swing.MenuSelectionManager;

/**
 * Look-and-feel helpers.
 */
public class PlafUtils {

    /** Closes every open popup menu. */
    public static void disposePopups() {
        MenuSelectionManager.defaultManager().clearSelectedPath();
    }
}
