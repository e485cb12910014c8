package com.ib.chart.gui;

/**
 * The properties of a subchart that listeners can observe: its contract and its title.
 */
public enum SubChartContentPanel$ObservableProperty { CONTRACT, TITLE }
