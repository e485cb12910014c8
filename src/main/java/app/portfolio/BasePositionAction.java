package app.portfolio;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * An action of the analysis window on a group of a portfolio's positions.
 */
abstract class BasePositionAction extends AbstractAction
{
  final PortfolioWindow window;
  final Portfolio portfolio;
  final PositionGroup group;

  BasePositionAction(PortfolioWindow window, Portfolio portfolio, PositionGroup group)
  {
    super(group.getName());
    this.window = window;
    this.portfolio = portfolio;
    this.group = group;
  }

  public void actionPerformed(ActionEvent e) { applyEdit(portfolio, group); }

  /** Does the action on the portfolio's group. */
  protected abstract void applyEdit(Portfolio portfolio, PositionGroup group);
}
