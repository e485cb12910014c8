package jclient;

import javax.swing.JPanel;

/**
 * The bar of workspace buttons.
 */
public class WorkspaceBar extends JPanel {

    private boolean compact = true;


    /** A compact bar shows small buttons; the full bar shows their names. */
    public void setCompact(boolean compact) {
        this.compact = compact;
        revalidate();
        repaint();
    }
}
