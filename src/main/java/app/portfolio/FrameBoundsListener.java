/*
 * Watches an analysis frame: a resize makes the frame scrape its settings, and a move that leaves
 * the frame at a negative x or y snaps it back on screen.
 */
package app.portfolio;

import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import calvarel.risknav.PortfolioAnalysisFrameIf;

class FrameBoundsListener extends ComponentAdapter {
    final PortfolioWindow owner;
    final PortfolioAnalysisFrameIf frame;

    @Override
    public void componentResized(ComponentEvent componentEvent) {
        this.frame.scrapeSettings();
    }

    @Override
    public void componentMoved(ComponentEvent componentEvent) {
        Rectangle frameBounds = this.frame.getBounds();
        int min = frameBounds.x;
        // Keep the frame on screen when either coordinate becomes negative.
        if (Position2.mode == 0) {
            // min first holds x and takes y only when x is non-negative, so the test below passes
            // when either coordinate is negative.
            if (min >= 0) min = frameBounds.y;
        }
        if (min >= 0) return;

        // Clamps only the negative coordinate and keeps the size; for example, a frame at (-20,
        // 50) moves to (0, 50).
        int x = Math.max(0, frameBounds.x);
        int y = Math.max(0, frameBounds.y);
        this.frame.setBounds(x, y, frameBounds.width, frameBounds.height);
    }

    FrameBoundsListener(PortfolioWindow owner, PortfolioAnalysisFrameIf frame) {
        this.owner = owner;
        this.frame = frame;
    }
}
