/*
 * Portfolio option for showing zero-position rows. Its selected state mirrors the portfolio
 * model's flag, and setting it stores the flag and then updates the model with
 * PortfolioVisitor.NONE.
 */
package jclient;

import ji18n.Language;

/**
 * Modifies model flag for visibility of the zero rows
 *
 */
class ShowZeroPositionOption implements portfolio.PortfolioOption {
    final PortfolioViewPanel panel;

    ShowZeroPositionOption(PortfolioViewPanel panel) {
        this.panel = panel;
    }

    public boolean isSelected() {
        return PortfolioViewPanel.getPortfolioModelOf(this.panel).isShowZeroPosition();
    }

    public int getType() {
        return 1;
    }

    public void setSelected(boolean option) {
        PortfolioViewPanel.getPortfolioModelOf(this.panel).setShowZeroPosition(option);
        PortfolioViewPanel.getPortfolioModelOf(this.panel).update(portfolio.PortfolioVisitor.NONE);
    }

    @Override
    public String toString() {
        // The displayed label is the localized text for the key show_zero_position.
        return Language.getText("show_zero_position");

    }
}
