package com.ib.chart.timesales.columns;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cybezo.settings.TimeSalesField;

import jtable.basic.ColumnList;

/**
 * The columns of time and sales as its settings list them; each setup applied (one of a kind, the
 * latest) sets up the columns again after a reload.
 */
public class ColumnManager
{
  private final List<TimeSalesField> config;
  private final Map<TimeSalesField, TimeSalesColumn> columns = new EnumMap<TimeSalesField, TimeSalesColumn>(TimeSalesField.class);
  private final Map<Class, ColumnSetup> setups = new LinkedHashMap<Class, ColumnSetup>();
  private ColumnList list;

  public ColumnManager(List<TimeSalesField> config)
  {
    this.config = config;
    reload(false);
  }

  /** The column of the field, made once (so the time column keeps its order). */
  private TimeSalesColumn column(TimeSalesField field)
  {
    TimeSalesColumn c = columns.get(field);
    if (c == null)
      columns.put(field, c = field == TimeSalesField.TIME ? new DateTimeColumn(field) : new TimeSalesColumn(field));
    return c;
  }

  /** The columns the settings list now (and the mid with the MID filter), set up by the setups applied. */
  public void reload(boolean mid)
  {
    ColumnList l = new ColumnList();
    for (TimeSalesField f : config)
      if (f.isColumn())
        l.add(column(f));
    if (mid && !config.contains(TimeSalesField.MID))
      l.add(column(TimeSalesField.MID));
    list = l;
    for (Iterator<ColumnSetup> it = setups.values().iterator(); it.hasNext();) {
      ColumnSetup s = it.next();
      for (int i = 0; i < list.size(); i++)
        s.apply((TimeSalesColumn) list.get(i));
    }
  }

  public void apply(ColumnSetup setup)
  {
    setups.put(setup.getClass(), setup);
    for (int i = 0; i < list.size(); i++)
      setup.apply((TimeSalesColumn) list.get(i));
  }

  public ColumnList getColumns() { return list; }
}
