package jcolumn;

import torlerel.TorleRelBase;

/**
 * A column whose values come from generic ticks: the tick types its rows must subscribe.
 */
public interface TickTypeColumn
{
  TorleRelBase[] getTickTypes();
}
