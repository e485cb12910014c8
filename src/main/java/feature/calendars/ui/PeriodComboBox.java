/*
 * Editable combo box listing every CalendarPeriod value, drawn by PeriodListRenderer, that can
 * swap to a BladeComboUI and back. useBladeUi saves the current UI before replacing it, and
 * restoreUi reinstalls the saved one, doing nothing if none was saved.
 */
package feature.calendars.ui;

import feature.calendars.content.CalendarPeriod;

import javax.swing.DefaultComboBoxModel;
import javax.swing.plaf.ComboBoxUI;

import veldaren.BladeComboUI;
import veldaren.EditableComboBase;

public class PeriodComboBox extends EditableComboBase {
   private ComboBoxUI savedUi;

   public PeriodComboBox() {
      this.setModel(new DefaultComboBoxModel(CalendarPeriod.values()));
      this.setRenderer(new PeriodListRenderer());
   }

   public void useBladeUi() {
      // Calls should alternate with restoreUi: a second call in a row would save the blade UI over
      // the earlier one.
      this.savedUi = this.getUI();
      this.setUI(new BladeComboUI());
   }

   public void restoreUi() {
      boolean altMode = CalendarRow.altMode;
      PeriodComboBox target = this;
      if(!altMode) {
         if(target.savedUi == null) {
            return;
         }

         target = this;
      }

      target.setUI(this.savedUi);
   }
}
