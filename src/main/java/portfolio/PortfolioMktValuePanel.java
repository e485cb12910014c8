/*
 * Wraps a market value table for one account scope in a scroll pane that fills the panel's center.
 * Refreshing and the data check go straight to that table, so the panel keeps no state of its own
 * beyond it.
 */
package portfolio;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;

import jalrotor.AccountScope;
import jalrotor.DataControl;
import jalrotor.marketvalue.MarketValueLayout;

import belvalio.IContentProvider;

import feature.ui.ContentPanel;

import jtable.expandable.RowRenderer;

/**
 * The market values of an account scope: a table with a row per currency (cash, positions by
 * kind, net liquidation, P&L).
 */
@SuppressWarnings("serial")
public class PortfolioMktValuePanel extends ContentPanel
{
  private final PortfolioMktValuePanel$1 m_table;

  public PortfolioMktValuePanel(IContentProvider provider, AccountScope scope)
  {
    super(new BorderLayout());
    // The settings key joins "MarketValue_" with the scope's name, so each scope's table keeps its
    // own layout, and the DataControl ties the table to that scope's data.
    m_table = new PortfolioMktValuePanel$1(this, provider, new RowRenderer(), MarketValueLayout.STANDARD, "MarketValue_" + scope.name(),
        new DataControl(scope));
    JScrollPane scroll = new JScrollPane(m_table);
    scroll.setPreferredSize(new java.awt.Dimension(600, 70));
    add(scroll, BorderLayout.CENTER);
  }

  public PortfolioMktValuePanel$1 getTable() { return m_table; }

  public void refresh() { m_table.refresh(); }

  public boolean hasData() { return m_table.getData().hasData(); }
}
