package veldaren.plaf;

import javax.swing.plaf.basic.BasicMenuBarUI;

/**
 * Base menu bar delegate of the look and feel.
 */
public class JtsMenuBarUI extends BasicMenuBarUI {
}
