package jcolumn;

import app.portfolio.Position2;

import belvalio.PortfolioAggregation.IPortfolioValueAccessor;

import jalrotor.store.PositionStore;

import jclient.Record;

import trader.common.tag.Tag;

/**
 * The tooltip of a position cell: the value's name, the value and the position it is read from.
 */
public class PositionTooltipBuilder
{
  /** Null when the contract has no position or the value is unknown. */
  public String build(Tag tag, Record record, IPortfolioValueAccessor accessor) {
    Position2 p = Record.isPlaceholder(record) ? null : PositionStore.getInstance().getPosition(record.getConid());
    if (p == null) {
      return null;
    }
    double value = accessor.getValue(record, p);
    if (!Position2.isValid(value)) {
      return null;
    }
    return "<html>" + tag.getText() + ": <b>" + AbstractPositionColumn.format2(value) + "</b><br>" + p.getAccountCode() + " " + AbstractPositionColumn.format2(p.getValue()) + " " + record.getSymbol() + "</html>";
  }
}
