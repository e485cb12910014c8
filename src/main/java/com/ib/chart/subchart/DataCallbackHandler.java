/*
 * Empty class with no fields or methods, carrying no behavior.
 */
package com.ib.chart.subchart;

class DataCallbackHandler {}
