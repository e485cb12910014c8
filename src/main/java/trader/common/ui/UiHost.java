package trader.common.ui;

import java.awt.Font;

/**
 * A window that hears the program's UI events: shown, font changed, portfolio changed.
 */
public interface UiHost {
	void onWindowShown();

	void setWindowFont(Font font);

	void onPortfolioChanged(boolean byPortfolio);
}
