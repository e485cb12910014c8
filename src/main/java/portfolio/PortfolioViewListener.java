/*
 * Callbacks a portfolio view receives: a view setup, each position, a selected exec record, and
 * clearing.
 */
package portfolio;

import app.portfolio.Position2;
import talrenex.ExecEntry;

public interface PortfolioViewListener {
    void setView(int[] indices, int[] widths, String orderRef, boolean enabled);
    void onPosition(Position2 position);
    void onSelection(ExecEntry record);
    void clear();
}
