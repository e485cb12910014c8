/*
 * Heads the investment page with its translated label only. It has no contract or account, and
 * reports PortfolioValues.NONE for every value kind.
 */
package jclient;

import jalrotor.def.AccountSpec;

import ji18n.Language;

/**
 * The heading row of the investment page, above the account's models.
 */
public class InvestmentHeaderRow extends TableRow implements PortfolioRow
{
  public InvestmentHeaderRow(PageTableModel model)
  {
    // The row is built on the model's row container rather than on the model itself.
    super(model.rowContainer());
  }

  public String getRowId() { return "investmentHeaderRow"; }

  public Record getContract() { return null; }

  public AccountSpec getAccountSpec() { return null; }

  public String getLabel() { return Language.get("Investment"); }

  /**
   * Every column layout shows the same label text.
   */
  public String getText(jcolumn.Layout layout) { return getLabel(); }

  public double getValue(char kind) { return PortfolioValues.NONE; }
}
