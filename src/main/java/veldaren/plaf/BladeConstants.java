package veldaren.plaf;

import javax.swing.JComponent;

/**
 * A frame of the look and feel whose title bar can hold a tool bar component (a newswire page puts
 * its contract box there). FLAG is the leftover flag of the program's tests of branches; it stays 0.
 */
public interface BladeConstants {
    int FLAG = 0;

    /** The component in the title bar; null for none. */
    JComponent getToolbarComponent();

    /** Puts the component into the title bar; null takes it out. */
    void setToolbarComponent(JComponent component);

    BladeTitleBar getTitleBar();
}
