/*
 * Base for calendar panels. Subclasses supply the table, row model, data loading and the close and
 * deactivate hooks, while this class handles layout, styling, config listening, header building
 * and merging rows. The constructor registers a config listener when ClientConfig is available,
 * and close() removes it before calling onClose(). loadRows merges an event list into the row
 * model by source id, then fires one table-wide change and re-sorts. deactivate runs the subclass
 * hook, then afterDeactivate, then clears headerShown, after which adjustDivider leaves the
 * divider alone.
 */
package feature.calendars.ui;

import feature.calendars.columns.AbstractCalendarColumn;
import feature.calendars.content.CalendarContent;
import feature.calendars.content.CalendarEventList;
import feature.calendars.content.CalendarSource;
import feature.calendars.content.CalendarType;

import java.awt.BorderLayout;
import java.awt.Font;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import jclient.ClientConfig;
import jclient.ConfigListener;

import jtable.basic.ColumnList;

import veldaren.SplitPanel;

import trader.common.tag.TagKeys;

public abstract class CalendarPanel extends JPanel {
   private final CalendarType calendarType;
   private final String title;
   /**
    * Starts true and is cleared by deactivate; adjustDivider returns early while it is false.
    */
   private boolean headerShown = true;
   /**
    * One instance per panel, so the listener added in the constructor is the same one close()
    * removes.
    */
   private final ConfigListener dataListener = new PanelConfigListener(this);

   public abstract void loadData();

   public abstract void onDataChanged();

   protected abstract void onDeactivate();

   protected abstract void applyFont(Font font);

   protected abstract CalendarTable getTable();

   protected abstract CalendarTable2 getRowModel();

   public abstract void onClose();

   public CalendarType getCalendarType() {
      return this.calendarType;
   }

   public String getTitle() {
      return this.title;
   }

   public void setHeaderShown(boolean headerShown) {
      this.headerShown = headerShown;
   }

   /**
    * Package-level accessor for the ClientConfig singleton; the calendar label classes also read
    * their base font through it.
    */
   static ClientConfig getClientSettings() {
      return ClientConfig.instance();
   }

   /**
    * Empty hook that deactivate runs after onDeactivate and before headerShown is cleared.
    */
   protected void afterDeactivate() {
   }

   CalendarPanel(CalendarType type, String title) {
      this.setLayout(new BorderLayout());
      CalendarStyles.applyViewColors(this);
      this.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
      this.calendarType = type;
      this.title = title;
      // Registration is skipped when no ClientConfig is available.
      if(ClientConfig.isAvailable()) {
         getClientSettings().getConfigEvents().addListener(this.dataListener);
      }

   }

   protected CalendarRow createDefaultGroup() {
      // Group rows use an empty source; 2147483647 is Integer.MAX_VALUE.
      return new TableAware(CalendarSource.EMPTY, TagKeys.DEFAULT_TITLE.text(), 1, 2147483647, true);
   }

   protected CalendarRow createGroup(String name) {
      return new TableAware(CalendarSource.EMPTY, name, 1, 2147483647, true);
   }

   public void onCalendarChanged(CalendarContent content) {
      this.onDataChanged();
   }

   /**
    * Returns null here; loadRows passes the result straight to table.addRow for each source
    * without a matching row, so a subclass that loads rows supplies real rows by overriding this.
    */
   protected CalendarRow createRow(CalendarSource source) {
      return null;
   }

   protected void loadRows(CalendarEventList eventList) {
      this.loadRows(eventList, this.getRowModel());
   }

   /**
    * Matches each source to an existing row by source id: a match has its entry replaced through
    * setEntry and stays in place, while an unmatched source gets a new row from createRow
    * appended. Rows whose ids are not in eventList are kept. Example: rows A and B with events B
    * and C leave A, update B and add C. One fireTableDataChanged and one sortRows after the loop
    * refresh and reorder the view, so callers need not sort.
    */
   protected void loadRows(CalendarEventList eventList, CalendarTable2 table) {
      boolean altMode = CalendarRow.altMode;
      Iterator iterator = eventList.iterator();

      while(iterator.hasNext()) {
         CalendarSource source = (CalendarSource)iterator.next();
         CalendarRow existing = table.findRow(source.getId());
         // With CalendarRow.altMode set, the method returns at the first source, before firing a
         // change or sorting.
         if(altMode) {
            return;
         }

         CalendarRow eventRow = existing;
         if(!altMode) {
            if(existing != null) {
               existing.setEntry(source);
               if(!altMode) {
                  continue;
               }

               eventRow = this.createRow(source);
               existing = eventRow;
               table.addRow(existing);
            } else {
               eventRow = this.createRow(source);
               existing = eventRow;
               table.addRow(existing);
            }
         } else {
            existing = eventRow;
            table.addRow(existing);
         }

         if(altMode) {
            break;
         }
      }

      table.fireTableDataChanged();
      this.sortRows();
   }

   /**
    * onDataChanged runs before the group row is appended; the new row is added at the end and no
    * re-sort follows.
    */
   public void addRow(String header) {
      this.onDataChanged();
      CalendarTable2 rows = this.getRowModel();
      rows.addRow(this.createGroup(header));
      rows.fireTableDataChanged();
   }

   protected void sortRows() {
      this.getTable().sort();
   }

   /**
    * Builds a CalendarHeader on the table's column model and, when CalendarRow.altMode is false,
    * installs it on the table with an AlignedCellRenderer and the view colours, so the returned
    * header is already attached.
    */
   protected CalendarHeader createHeader(CalendarTable table, ColumnSubsetHeader[] subsetHeaders) {
      boolean altMode = CalendarRow.altMode;
      CalendarHeader header = new CalendarHeader(table.getColumnModel());
      if(!altMode) {
         if(subsetHeaders != null) {
            ColumnSubsetHeader[] headers = subsetHeaders;
            int count = headers.length;
            int index = 0;

            while(index < count) {
               ColumnSubsetHeader subsetHeader = headers[index];
               header.addSubsetHeader(subsetHeader);
               ++index;
               if(altMode) {
                  return header;
               }

               if(altMode) {
                  break;
               }
            }

            // Refreshed once after every subset header is added, not per header; a null array
            // skips both the adds and the refresh.
            header.refresh();
         }

         table.setTableHeader(header);
         header.setDefaultRenderer(new AlignedCellRenderer(null));
         CalendarStyles.applyViewColors(table.getTableHeader());
      }

      return header;
   }

   /**
    * Detaches the listener added in the constructor, then runs the subclass's onClose.
    */
   public void close() {
      getClientSettings().getConfigEvents().removeListener(this.dataListener);
      this.onClose();
   }

   /**
    * Order matters: both hooks run while headerShown still holds its old value.
    */
   public void deactivate() {
      this.onDeactivate();
      this.afterDeactivate();
      this.headerShown = false;
   }

   /**
    * Uses the preferred heights of the split pane's components at index 1 as top and 2 as bottom.
    * With the header hidden nothing changes. Otherwise the divider goes just below the top
    * component, unless top plus bottom exceed this panel's height, in which case it is placed so
    * the bottom keeps its preferred height. Example: panel 400, top 150, bottom 300 gives 450 >
    * 400, so the divider goes to 100.
    */
   protected void adjustDivider(SplitPanel splitPane) {
      boolean altMode = CalendarRow.altMode;
      int topHeight = this.headerShown ? 1 : 0;
      if(!altMode) {
         if(topHeight == 0) {
            return;
         }

         topHeight = splitPane.getComponent(1).getPreferredSize().height;
      }

      int bottomHeight = splitPane.getComponent(2).getPreferredSize().height;
      if(!altMode) {
         if(bottomHeight + topHeight > this.getHeight()) {
            splitPane.setDividerLocation(this.getHeight() - bottomHeight);
            return;
         }

         splitPane.setDividerLocation(topHeight);
      }

      if(!altMode) {
         return;
      }

      splitPane.setDividerLocation(this.getHeight() - bottomHeight);
   }

   /**
    * Casts the column to AbstractCalendarColumn and returns its getAlignment() value; a column of
    * another type throws ClassCastException.
    */
   protected int getColumnHeight(int column, ColumnList columnList) {
      return ((AbstractCalendarColumn)columnList.get(column)).getAlignment();
   }
}
