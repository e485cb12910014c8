/*
 * Supplies the graph settings that an editor works on.
 */
package com.ib.chart.settings.gui;

import belvalio.chart.TwsGraphSettings;

public interface GraphSettingsSource {
   TwsGraphSettings getGraphSettings();
}
