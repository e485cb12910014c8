/*
 * A titled Colors panel that shows one ColorEditorRow per line under a header row and forwards
 * every ColorEditor operation to the list of those rows. addRow adds a row to the visible grid and
 * to the list together, and removeAll clears both, so the two stay in step.
 */
package com.ib.chart.settings.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import cybezo.settings.ColorEditor;

import ji18n.Language;

import trader.common.GuiUtils;

public class ColorSettingsPanel extends JPanel implements ColorEditor {
   private final ColorEditorList colorEditors = new ColorEditorList();
   private final JPanel rowsPanel = new JPanel(new GridLayout(0, 1));

   public ColorSettingsPanel() {
      this(true);
   }

   public ColorSettingsPanel(boolean withPrintColor) {
      super(new BorderLayout());
      // The header has 4 columns with a print colour (blank, Screen_color, Print_color, blank) and
      // 2 without one (blank, Screen_color).
      JPanel header = new JPanel(new GridLayout(1, withPrintColor ? 4 : 2));
      header.add(new JLabel());
      header.add(new JLabel(Language.get("Screen_color")));
      if (WindowStateListener.switchKey == 0) {
         if (withPrintColor) {
            header.add(new JLabel(Language.get("Print_color")));
            header.add(new JLabel());
         }

         this.add(header, "North");
         this.add(this.rowsPanel, "Center");
         this.setBorder(GuiUtils.createTitledBorder("Colors"));
      }
   }

   public void setScreenColor(Color color) {
      this.colorEditors.setScreenColor(color);
   }

   public void setPrintColor(Color color) {
      this.colorEditors.setPrintColor(color);
   }

   public void reset() {
      this.colorEditors.reset();
   }

   public void apply() {
      this.colorEditors.apply();
   }

   public void refresh() {
      this.colorEditors.refresh();
   }

   public void addRow(ColorEditorRow row) {
      this.rowsPanel.add(row);
      this.colorEditors.add(row);
   }

   /**
    * Overrides Container.removeAll so that only the rows are removed; the header and the rows
    * panel stay attached to this panel.
    */
   @Override
   public void removeAll() {
      this.rowsPanel.removeAll();
      this.colorEditors.clear();
   }
}
