/*
 * Runs after a portfolio file fails to load. It closes the analysis frame the window has open for
 * that file, if any, then shows a warning dialog titled with the file name.
 */
package app.portfolio;

import javax.swing.JOptionPane;

import calvarel.risknav.PortfolioAnalysisFrameIf;

class LoadFailureTask implements Runnable {
    final LoadRequest request;

    @Override
    public void run() {
        PortfolioAnalysisFrameIf af = (PortfolioAnalysisFrameIf) PortfolioWindow.openFrames(this.request.window).get(this.request.file);

        if (Position2.mode == 0) {
            if (af != null) {
                af.doClosePortfolio();
            }
            JOptionPane.showMessageDialog(this.request.window, "File format error!", "Load " + this.request.file.getName(), JOptionPane.WARNING_MESSAGE);
        }
    }

    LoadFailureTask(LoadRequest request) {
        this.request = request;
    }
}
