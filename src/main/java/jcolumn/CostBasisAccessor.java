/*
 * Gives the portfolio aggregation each position's cost basis, worked out by
 * PositionValues.costBasis from the average cost and the record's contract multiplier.
 */
package jcolumn;

import app.portfolio.Position2;

import belvalio.PortfolioAggregation.IPortfolioValueAccessor;

import jclient.Record;

import jtable.row.PositionValues;

/**
 * Reads the cost basis of a position.
 */
class CostBasisAccessor implements IPortfolioValueAccessor
{
  public double getValue(Record record, Position2 position) {
    return PositionValues.costBasis(record, position.getAvgCost(), record.getMultiplier());
  }
}
