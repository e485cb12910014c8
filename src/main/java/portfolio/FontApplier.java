package portfolio;

import java.awt.Font;

/**
 * Applies a font to a {@link PortfolioTablePane} when run.
 */

class FontApplier implements Runnable {
    FontApplier(PortfolioTablePane owner, Font font) {
        this.owner = owner;
        this.font = font;
    }

    /**
     * Queued by onFontChanged; applies the font to the pane and both tables.
     */
    public void run() {
        PortfolioTablePane.applyFontTo(owner, font);
    }

    final Font font;
    final PortfolioTablePane owner;
}
