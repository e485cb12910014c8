/*
 * Table controller that takes its client context and its table from a GraphTableOwner and reports
 * that owner as its window.
 */
package com.ib.chart.settings.gui;

import java.awt.Window;

import javax.swing.JTable;

import jbasket.TableController;

import jclient.ClientContext;

class GraphTableView extends TableController {
   final GraphTableOwner owner;

   private GraphTableView(GraphTableOwner owner) {
      this.owner = owner;
   }

   @Override
   protected ClientContext getData() {
      return GraphTableOwner.getClientOf(this.owner);
   }

   @Override
   protected JTable getTable() {
      return GraphTableOwner.getTableOf(this.owner);
   }

   @Override
   public Window getWindow() {
      return this.owner;
   }

   // Accessor constructor used by the enclosing window.
   GraphTableView(GraphTableOwner owner, TableAccessMarker marker) {
      // The marker argument is ignored; it only gives this constructor a signature that differs
      // from the private one.
      this(owner);
   }
}
