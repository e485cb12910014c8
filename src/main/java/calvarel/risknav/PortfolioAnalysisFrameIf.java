package calvarel.risknav;

import java.awt.Rectangle;

/**
 * A frame of the portfolio analysis that shows one portfolio.
 */
public interface PortfolioAnalysisFrameIf
{
  /** Takes the frame's current settings (its bounds) for when the portfolio is opened again. */
  void scrapeSettings();

  Rectangle getBounds();

  void setBounds(int x, int y, int width, int height);

  /** Closes the frame and ends the analysis of its portfolio. */
  void doClosePortfolio();

  /** Marks the portfolio shown as edited (changed from its source). */
  void markPositionEdited();
}
