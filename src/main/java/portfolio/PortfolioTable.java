package portfolio;

import java.awt.LayoutManager;

import javax.swing.JPanel;

import jalrotor.AccountScope;
import jalrotor.Position;
import jalrotor.PositionModel;

/**
 * A table of the portfolio over the positions of an account scope: it follows its positions.
 */
@SuppressWarnings("serial")
public abstract class PortfolioTable extends JPanel
{
  private final PortfolioConfig m_config;
  private final AccountScope m_scope;

  protected PortfolioTable(LayoutManager layout, PortfolioConfig config, AccountScope scope)
  {
    super(layout);
    m_config = config;
    m_scope = scope;
  }

  public AccountScope getScope() { return m_scope; }

  /** The positions the table follows: those of its scope. */
  public PositionModel getPositionModel() { return PositionModel.of(m_scope); }

  /** A position of the scope changed. */
  public abstract void updatePosition(Position position);

  static PortfolioConfig getConfig(PortfolioTable table) { return table.m_config; }
}
