package com.ib.chart.charting;

/**
 * The kinds of undoable chart changes: drawings, and changes of the time range.
 */
public enum UndoCategory { DRAWING, TIME_RANGE }
