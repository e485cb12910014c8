package com.ib.chart.timesales.gui;

import jclient.Record;

import jmarketrules.MarketRules;

import com.ib.chart.timesales.columns.ColumnSetup;
import com.ib.chart.timesales.columns.TimeSalesColumn;

/**
 * The price columns with the decimals of the contract's price rules (then the next setup, if any).
 */
class MarketRulesColumnSetup implements ColumnSetup
{
  private final Record contract;
  private final MarketRules rules;
  private final ColumnSetup next;

  MarketRulesColumnSetup(Record contract, MarketRules rules, ColumnSetup next)
  {
    this.contract = contract;
    this.rules = rules;
    this.next = next;
  }

  public void apply(TimeSalesColumn column)
  {
    if (rules != null)
      column.setDecimals(rules.getDecimals());
    if (next != null)
      next.apply(column);
  }
}
