package jclient;

import jalrotor.def.AccountSpec;

/**
 * A row of the portfolio's tree pages: a group (model), a position, a contract, or a total. Its
 * values by kind: 'P' position, 'L' market price, 'V' market value, 'A' average cost, 'U'
 * unrealized P&L, 'R' realized P&L; Double.MAX_VALUE when it has none.
 */
public interface PortfolioRow extends jtable.row.RowTree.Keyed
{
  /** The contract the row shows; null for rows of no contract. */
  Record getContract();

  /** The text of the row's label column. */
  String getLabel();

  /** The account (or model) the row belongs to; null for none. */
  AccountSpec getAccountSpec();

  double getValue(char kind);
}
