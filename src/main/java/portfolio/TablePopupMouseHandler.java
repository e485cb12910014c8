/*
 * Mouse handler that runs the base exec handling, then, on a popup trigger, shows the panel's exec
 * popup menu at the mouse position.
 */
package portfolio;

import java.awt.event.MouseEvent;

import talrenex.ExecMouseHandler;
import talrenex.ExecPopupMenu;
import talrenex.ExecTableSupport;

class TablePopupMouseHandler extends ExecMouseHandler {
    TablePopupMouseHandler(PortfolioPanel owner, ExecTableSupport model) {
        super(model);
        this.owner = owner;
    }

    @Override
    protected void mousePressedOrReleased(MouseEvent e) {
        super.mousePressedOrReleased(e);

        if (e.isPopupTrigger() || PortfolioController.mode != 0) {
            // The menu is built on first use and stored on the panel, then refreshed before every
            // show.
            if (PortfolioPanel.getPopupMenu(owner) == null)
                PortfolioPanel.setPopupMenu(owner, new ExecPopupMenu(PortfolioPanel.getTableModel(owner), PortfolioPanel.getTable(owner)));
            PortfolioPanel.getPopupMenu(owner).refresh();
            PortfolioPanel.getPopupMenu(owner).show(PortfolioPanel.getTableModel(owner), e.getX(), e.getY());
        }
    }

    final PortfolioPanel owner;
}
