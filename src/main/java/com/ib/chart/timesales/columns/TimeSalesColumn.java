package com.ib.chart.timesales.columns;

import java.math.BigDecimal;
import java.math.RoundingMode;

import cybezo.settings.TimeSalesField;

import ji18n.Language;

import jtable.basic.NonEditableColumn;
import jtable.basic.TypedColumn;

import com.ib.chart.timesales.TimeSalesRow;

/**
 * A column of time and sales: the row's value of its field as text (empty where the row has
 * none); prices with the decimals of the contract.
 */
public class TimeSalesColumn extends NonEditableColumn implements TypedColumn
{
  private final TimeSalesField field;
  private int decimals = 2;

  public TimeSalesColumn(TimeSalesField field)
  {
    this.field = field;
  }

  public TimeSalesField getField() { return field; }

  public int getColumnType() { return field.getType(); }

  public String getHeaderText() { return Language.get(field.name()); }

  public void setDecimals(int decimals) { this.decimals = decimals; }

  public Object getCellValue(Object o)
  {
    TimeSalesRow row = (TimeSalesRow) o;
    switch (field) {
    case PRICE: return row.isTrade() ? price(row.getPrice()) : "";
    case SIZE: return row.isTrade() ? String.valueOf(row.getSize()) : "";
    case EXCHANGE: return row.isTrade() && row.getExchange() != null ? row.getExchange() : "";
    case BID: return price(row.getBid());
    case BID_SIZE: return row.getBid() == Double.MAX_VALUE ? "" : String.valueOf(row.getBidSize());
    case ASK: return price(row.getAsk());
    case ASK_SIZE: return row.getAsk() == Double.MAX_VALUE ? "" : String.valueOf(row.getAskSize());
    case MID: return price(row.getMid());
    case VWAP: return row.isTrade() ? price(row.getVwap()) : "";
    default: return "";
    }
  }

  /** The price with the column's decimals (the VWAP with two more); empty for no price. */
  protected String price(double p)
  {
    if (p == Double.MAX_VALUE || Double.isNaN(p))
      return "";
    return BigDecimal.valueOf(p).setScale(field == TimeSalesField.VWAP ? decimals + 2 : decimals, RoundingMode.HALF_UP).toPlainString();
  }
}
