/*
 * Renders CalendarPeriod entries in a list as date text. The default renderer builds the cell
 * first; when the value is a CalendarPeriod and the cell is a JLabel, the label text is replaced
 * with the period's prefix and a short date, or with a long weekday date when the prefix is empty.
 * Other values keep the default rendering.
 */
package feature.calendars.ui;

import feature.calendars.content.CalendarPeriod;

import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

import jutils.StringUtils;

public class PeriodListRenderer extends DefaultListCellRenderer {
   /**
    * Month abbreviation and two-digit day in the default locale; SimpleDateFormat is not
    * thread-safe, so these per-renderer instances belong on the rendering thread.
    */
   private final SimpleDateFormat shortFormat = new SimpleDateFormat("MMM dd");
   /**
    * Four or more E letters print the full weekday name, followed by the short month and day.
    */
   private final SimpleDateFormat longFormat = new SimpleDateFormat("EEEEEE, MMM dd");

   PeriodListRenderer() {
   }

   public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
      boolean altMode = CalendarRow.altMode;
      Component rendered = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
      Component result = this;
      if(!altMode) {
         if(this.isPeriodLabel(value, rendered)) {
            JLabel label = (JLabel)rendered;
            CalendarPeriod period = (CalendarPeriod)value;
            Date date = period.getDate();
            StringBuilder sb = new StringBuilder();
            if(!altMode) {
               // Example: prefix "Today" gives "Today, " plus the MMM dd text, while an empty
               // prefix gives the weekday form from longFormat.
               if(!StringUtils.isEmpty(period.prefix())) {
                  sb.append(period.prefix()).append(", ").append(this.shortFormat.format(date));
               } else {
                  sb.append(this.longFormat.format(date));
               }
            }

            if(altMode) {
               sb.append(period.prefix()).append(", ").append(this.shortFormat.format(date));
            }

            label.setText(sb.toString());
         }

         result = rendered;
      }

      return result;
   }

   /**
    * True only when value is a CalendarPeriod and the rendered component is a JLabel, which covers
    * both casts made by the caller.
    */
   private boolean isPeriodLabel(Object value, Component listElement) {
      boolean altMode = CalendarRow.altMode;
      boolean matches = value instanceof CalendarPeriod;
      if(!altMode) {
         if(!matches) {
            return false;
         }

         matches = listElement instanceof JLabel;
      }

      if(altMode) {
         return matches;
      } else {
         return matches?true:false;
      }
   }
}
