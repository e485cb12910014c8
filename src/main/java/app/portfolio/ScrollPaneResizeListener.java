/*
 * Calls updateUI on a scroll pane whenever the component this listener is added to moves or
 * resizes. This reinstalls the pane's UI delegate after each change of position or size.
 */
package app.portfolio;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JScrollPane;

class ScrollPaneResizeListener extends ComponentAdapter {
    final PortfolioWindow owner;
    final JScrollPane scrollPane;

    @Override
    public void componentMoved(ComponentEvent componentEvent) {
        this.scrollPane.updateUI();
    }

    @Override
    public void componentResized(ComponentEvent componentEvent) {
        this.scrollPane.updateUI();
    }

    ScrollPaneResizeListener(PortfolioWindow owner, JScrollPane scrollPane) {
        this.owner = owner;
        this.scrollPane = scrollPane;
    }
}
