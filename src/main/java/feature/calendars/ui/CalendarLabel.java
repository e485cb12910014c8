/*
 * A JLabel in the calendar view colours whose font is one point larger than the client
 * configuration's font.
 */
package feature.calendars.ui;

import java.awt.Font;

import javax.swing.JLabel;

public class CalendarLabel extends JLabel {
   public CalendarLabel(String text) {
      this.setText(text);
      CalendarStyles.applyViewColors(this);
      this.putClientProperty("noDistinctFg", Boolean.TRUE);
   }

   /**
    * Derived on every call rather than stored, so it follows whatever font ClientConfig currently
    * holds.
    */
   public Font getFont() {
      return CalendarStyles.toMediumFont(this.baseFont());
   }

   private Font baseFont() {
      return CalendarPanel.getClientSettings().getFont();
   }
}
