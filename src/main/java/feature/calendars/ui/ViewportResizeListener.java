/*
 * Re-lays out a CalendarTable when its scroll pane's viewport changes size. Each change event
 * compares the viewport size with the size recorded on the previous event. It calls requestLayout
 * only if the size differs or is the first one seen, no header column is being resized, and any
 * enclosing CalendarPanel is visible. Viewport change events also fire on scrolling, so comparing
 * sizes keeps pure scrolls from causing a layout.
 */
package feature.calendars.ui;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ViewportResizeListener implements ChangeListener {
   private Dimension lastSize;
   final JScrollPane scrollPane;
   final CalendarTable table;

   ViewportResizeListener(CalendarTable table, JScrollPane scrollPane) {
      this.table = table;
      this.scrollPane = scrollPane;
   }

   public void stateChanged(ChangeEvent e) {
      boolean altMode = CalendarRow.altMode;
      Dimension size = this.scrollPane.getViewport().getSize();
      ViewportResizeListener target = this;
      if(!altMode) {
         boolean doLayout = false;
         // While a column is being resized, layout is skipped; the size is still recorded below,
         // so a size change during the drag does not cause a layout afterwards.
         if(this.table.getTableHeader().getResizingColumn() != null) {
            target = this;
         } else {
            target = this;
            if(!altMode) {
               boolean changed;
               computeChange: {
                  // First event: no size is recorded yet, so it counts as changed.
                  if(this.lastSize == null) {
                     changed = true;
                     if(!altMode) {
                        break computeChange;
                     }

                     changed = doLayout;
                  }

                  if(!size.equals(this.lastSize)) {
                     changed = true;
                  } else {
                     changed = false;
                  }
               }

               doLayout = changed;
               target = this;
               if(!altMode) {
                  target = this;
                  if(doLayout) {
                     Component parent = SwingUtilities.getAncestorOfClass(CalendarPanel.class, this.table);
                     // A table outside any CalendarPanel is laid out whenever the size changes;
                     // one inside a hidden panel is not.
                     if(parent == null) {
                        relayout: {
                           this.table.requestLayout();
                           if(!altMode) {
                              break relayout;
                           }

                           target = this;
                        }
                     } else {
                        changed = parent.isVisible();
                        target = this;
                        if(!altMode) {
                           if(!changed) {
                              target = this;
                           } else {
                              this.table.requestLayout();
                              target = this;
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Recorded on every path, so the next event compares against this event's size.
      target.lastSize = size;
   }
}
