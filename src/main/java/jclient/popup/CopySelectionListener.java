/*
 * On a copy click, takes the selection's source provider and, if it is a Component, copies it to
 * the ClipboardSupport clipboard through the menu's PageEditCopy action; any other provider makes
 * the click do nothing.
 */
package jclient.popup;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pelbetec.selection.SelectionProvider;

import veldaren.ClipboardSupport;

class CopySelectionListener implements ActionListener {
   final TickerPopupMenu owner;

   CopySelectionListener(TickerPopupMenu owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      SelectionProvider provider = this.owner.getSelection().getSource();
      if (provider instanceof Component) {
         TickerPopupMenu.getCopyAction(this.owner).copy(ClipboardSupport.getClipboard(), (Component) provider);
      }

   }
}
