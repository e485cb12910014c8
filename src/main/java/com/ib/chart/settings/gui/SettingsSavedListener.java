/*
 * Refreshes the owner's refresher whenever a settings change is reported; the details of the
 * change are not used.
 */
package com.ib.chart.settings.gui;

import solleza.settings.SettingsChange;

class SettingsSavedListener implements MouseHandler {
   final SettingsOwner owner;

   SettingsSavedListener(SettingsOwner owner) {
      this.owner = owner;
   }

   public void onSettingsChanged(SettingsChange change) {
      SettingsOwner.getRefresher(this.owner).refresh();
   }
}
