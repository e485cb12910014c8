package jclient;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Keeps a message overlay on its content pane: when the pane moves or resizes, the overlay takes
 * its bounds and renders its message again at the new size.
 */
class OverlayResizeListener extends ComponentAdapter {
   final MessageOverlay overlay;

   OverlayResizeListener(MessageOverlay overlay) {
      this.overlay = overlay;
   }

   private void follow() {
      overlay.setBounds(MessageOverlay.getContentPane(overlay).getBounds());
      overlay.invalidateBuffer();
      overlay.repaint();
   }

   @Override
   public void componentResized(ComponentEvent e) {
      follow();
   }

   @Override
   public void componentMoved(ComponentEvent e) {
      follow();
   }
}
