/*
 * Keeps every toolbar entry and drop-down button it creates, so enable state, the selected item
 * and disposal reach all of them at once. Both create methods take the default index, replace a
 * negative one with 0, show that item's icon, copy the group's enabled flag and record the new
 * control. setSelectedIndex then restyles every recorded control for the chosen item, and
 * disposeItems destroys them and forgets them.
 */
package com.ib.chart.action;

import com.ib.chart.settings.gui.SettingsButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractButton;

import jtoolbar.ToolbarEntry;

import veldaren.DropDownButton;

import trader.action.ToolbarItems;
import trader.common.IconResource;

/**
 * Action group used by chart toolbar controls and compact popup menus.
 */
public abstract class ChartToolbarActionGroup extends ChartActionGroup {
   /**
    * Filled by createToolbarItem and read by setGroupEnabled, setSelectedIndex and disposeItems.
    */
   protected final List toolbarButtons = new ArrayList();
   /**
    * Holds the SettingsButton drop-downs made by createButton.
    */
   protected final List menuItems = new ArrayList();

   protected abstract String getGroupName();

   protected abstract String getDescription();

   protected abstract int getDefaultIndex();

   public DropDownButton createButton() {
      SettingsButton button = new SettingsButton(this.getGroupName(), this, true);
      int index = this.getDefaultIndex();
      // With the flag false, a default of -1, such as from an unknown chart type, becomes 0. The
      // index must still be below the item count, or get throws.
      if (!ChartActionHandler.bypassFlag && index < 0) {
         index = 0;
      }

      button.selectIndex(index);
      button.setIcon(((ChartActionBase)this.getItems().get(index)).getIcon());
      button.setEnabled(this.isEnabled());
      this.menuItems.add(button);
      return button;
   }

   public ToolbarEntry createToolbarItem() {
      int index = this.getDefaultIndex();
      if (!ChartActionHandler.bypassFlag && index < 0) {
         index = 0;
      }

      // buildToolbarItem is the hook a subclass overrides to change the toolbar form, as
      // ChartTypeActionGroup does.
      ToolbarEntry entry = this.buildToolbarItem(((ChartActionBase)this.getItems().get(index)).getIconResource());
      entry.setEnabled(this.isEnabled());
      this.toolbarButtons.add(entry);
      return entry;
   }

   protected ToolbarEntry buildToolbarItem(IconResource icon) {
      return ToolbarItems.createButtonItem(icon, this.getDescription(), this, true);
   }

   @Override
   public void setGroupEnabled(boolean enabled) {
      boolean flag = ChartActionHandler.bypassFlag;
      super.setGroupEnabled(enabled);
      Iterator iterator = this.toolbarButtons.iterator();

      // With the flag false, this loop sets the enabled state on every toolbar entry, then
      // switches the iterator to the drop-down buttons for the loop below.
      while(true) {
         if (iterator.hasNext()) {
            ToolbarEntry entry = (ToolbarEntry)iterator.next();
            entry.setEnabled(enabled);
            if (flag) {
               break;
            }

            if (!flag) {
               continue;
            }
         }

         iterator = this.menuItems.iterator();
         break;
      }

      while(iterator.hasNext()) {
         SettingsButton button = (SettingsButton)iterator.next();
         button.setEnabled(enabled);
         if (flag) {
            break;
         }
      }

   }

   public void setSelectedIndex(int index) {
      boolean flag = ChartActionHandler.bypassFlag;
      int lower = 0;
      // With the flag false, a negative index returns at once; otherwise the update runs only if
      // the index is below the item count. With three items, 3 does nothing while 2 restyles every
      // control.
      int upper = index;
      if (!flag) {
         if (lower > upper) {
            return;
         }

         lower = index;
         upper = this.getItems().size();
      }

      if (lower < upper) {
         ChartActionBase action = (ChartActionBase)this.getItems().get(index);
         Iterator iterator = this.toolbarButtons.iterator();

         while(iterator.hasNext()) {
            ToolbarEntry entry = (ToolbarEntry)iterator.next();
            // The icon goes to the primary button, or to the fallback when there is none.
            AbstractButton button = entry.getButton();
            if (button == null) {
               button = entry.getFallbackButton();
            }

            if (button != null) {
               button.setIcon(action.getIcon());
            }

            // Only the fallback button takes the tooltip; the primary button keeps its own
            if (entry.getButton() == null) {
               AbstractButton fallback = entry.getFallbackButton();
               if (fallback != null) {
                  fallback = entry.getFallbackButton();
                  fallback.setToolTipText(action.getTooltip());
               }
            }

            if (flag) {
               break;
            }
         }

         // Drop-down buttons take both the selection and the icon.
         iterator = this.menuItems.iterator();

         while(iterator.hasNext()) {
            SettingsButton menuButton = (SettingsButton)iterator.next();
            menuButton.selectIndex(index);
            menuButton.setIcon(action.getIcon());
            if (flag) {
               return;
            }
         }

      }
   }

   public void disposeItems() {
      boolean flag = ChartActionHandler.bypassFlag;
      // With the flag false, every entry is destroyed and every button released before both lists
      // are cleared. Later enable or selection calls therefore no longer reach disposed controls.
      Iterator iterator = this.toolbarButtons.iterator();

      while(true) {
         if (iterator.hasNext()) {
            ToolbarEntry entry = (ToolbarEntry)iterator.next();
            entry.destroy();
            if (flag) {
               break;
            }

            if (!flag) {
               continue;
            }
         }

         iterator = this.menuItems.iterator();
         break;
      }

      while(iterator.hasNext()) {
         SettingsButton button = (SettingsButton)iterator.next();
         button.release();
         if (flag) {
            return;
         }
      }

      this.menuItems.clear();
      this.toolbarButtons.clear();
   }
}
