package com.ib.chart.timesales.gui;

import trader.common.quote.QuotePanel;

/**
 * Holds the quote line of a window.
 */
class QuotePanelHolder
{
  private final QuotePanel panel;

  QuotePanelHolder(QuotePanel panel)
  {
    this.panel = panel;
  }

  QuotePanel getPanel() { return panel; }
}
