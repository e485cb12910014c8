/*
 * Static helpers for calendar fonts and colours. Font helpers derive a size from a given font:
 * small through ComponentUtils.resizeFont by -2, medium by +1 point, large by +3 points. Colour
 * helpers read StreetCalendar keys from UIManager and apply a colour only when the key is set, so
 * otherwise the component keeps its current colour.
 */
package feature.calendars.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.UIManager;

import jclient.ClientConfig;

import trader.common.ComponentUtils;

public class CalendarStyles {
   public static Font toSmallFont(Font font) {
      return ComponentUtils.resizeFont(font, -2);
   }

   public static Font getSmallFont() {
      return toSmallFont(ClientConfig.instance().getFont());
   }

   public static Font toLargeFont(Font font) {
      // Example: a 12-point font becomes 15 points; deriveFont(float) keeps the family and style.
      return font.deriveFont((float)font.getSize() + 3.0F);
   }

   public static Font toMediumFont(Font font) {
      return font.deriveFont((float)font.getSize() + 1.0F);
   }

   public static void applyViewBackground(Component component) {
      Color bg = UIManager.getColor("StreetCalendar.viewBackground");
      if(bg != null) {
         component.setBackground(bg);
      }

   }

   public static void applyViewForeground(Component component) {
      Color fg = UIManager.getColor("StreetCalendar.viewForeground");
      if(fg != null) {
         component.setForeground(fg);
      }

   }

   public static void applyViewColors(Component component) {
      applyViewBackground(component);
      applyViewForeground(component);
   }

   public static void applyGridColor(JTable table) {
      Color gridColor = UIManager.getColor("StreetCalendar.tableGridLine");
      if(gridColor != null) {
         table.setGridColor(gridColor);
      }

   }

   /**
    * Returns null when the look and feel defines no such key; callers must handle that.
    */
   public static Color getSubHeaderForeground() {
      return UIManager.getColor("StreetCalendar.subHeaderForeground");
   }
}
