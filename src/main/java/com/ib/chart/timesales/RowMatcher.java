/*
 * Declares a single test that says whether one time and sales row is picked.
 */
package com.ib.chart.timesales;

/**
 * Picks rows.
 */
interface RowMatcher
{
  boolean matches(TimeSalesRow row);
}
