/*
 * A TaggedLabel in the calendar view colours with 5 pixels of bottom padding, whose font is
 * recomputed on each call as the client configuration font plus three points.
 */
package feature.calendars.ui;

import java.awt.Font;

import javax.swing.BorderFactory;

import trader.common.tag.Tag;
import trader.common.tag.TaggedLabel;

public class CalendarTagLabel extends TaggedLabel {
   public CalendarTagLabel(Tag tag) {
      super(tag);
      this.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));
      CalendarStyles.applyViewColors(this);
      this.putClientProperty("noDistinctFg", Boolean.TRUE);
   }

   public Font getFont() {
      return CalendarStyles.toLargeFont(this.baseFont());
   }

   private Font baseFont() {
      return CalendarPanel.getClientSettings().getFont();
   }
}
