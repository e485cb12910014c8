/*
 * A translucent overlay that draws a centred, possibly multi-line message over a window's content.
 * The constructor adds it to the root pane's layered pane at layer 1, sizes it to the content pane
 * and registers an OverlayResizeListener there. attach and detach move it in and out of the
 * layered pane, guarded by the hidden flag. dispose also drops the root pane and the listener,
 * after which attach does nothing. Painting renders into a cached image once and reuses it until
 * invalidateBuffer clears it. fitFont scales the font so the text block fills at most 90% of the
 * area.
 */
package jclient;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.StringTokenizer;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.JRootPane;
import javax.swing.UIManager;

public class MessageOverlay extends JComponent {
   private static final Font baseFont = UIManager.getFont("Label.font");
   private static final float overlayAlpha = 0.4F;
   private static final Integer overlayLayer = new Integer(1);
   private String message;
   /**
    * True while the overlay is not in the layered pane. attach and detach return early when this
    * already matches.
    */
   private boolean hidden;
   /**
    * Used only when the buffer is rebuilt, because setting it does not clear the cached image.
    */
   private int yOffset;
   /**
    * Null means the next paint renders afresh. Access goes through synchronized methods.
    */
   protected BufferedImage buffer;
   private final Component contentPane;
   private JRootPane rootPane;
   private ComponentAdapter resizeListener;

   public void setYOffset(int yOffset) {
      this.yOffset = yOffset;
   }

   public MessageOverlay(String message, JDialog dialog) {
      this(message, dialog.getRootPane());
   }

   public MessageOverlay(String message, JFrame frame) {
      this(message, frame.getRootPane());
   }

   public MessageOverlay(String message, JRootPane rootPane) {
      // Starts true so that attach in the constructor goes ahead.
      this.hidden = true;
      this.message = message;
      this.rootPane = rootPane;
      Container pane = rootPane.getContentPane();
      this.contentPane = pane;
      this.setOpaque(false);
      this.attach();
      this.setSize(pane.getSize());
      this.resizeListener = new OverlayResizeListener(this);
      pane.addComponentListener(this.resizeListener);
   }

   public void setMessage(String message) {
      if (ClientConfig.branchFlag == 0) {
         // An equal message returns without clearing the cache or repainting.
         if (jutils.StringUtils.areEqual(this.message, message)) {
            return;
         }

         this.message = message;
         this.invalidateBuffer();
      }

      // Asks for a repaint within 300 ms.
      this.repaint(300L);
   }

   public void attach() {
      int flag = ClientConfig.branchFlag;
      if (flag == 0) {
         if (this.rootPane == null) {
            return;
         }
      }

      if (flag == 0) {
         if (!this.hidden) {
            return;
         }

         // Removes an earlier MessageOverlay from the layered pane so that overlays do not stack.
         this.removeOldOverlays();
         this.rootPane.getLayeredPane().add(this, overlayLayer);
         this.setVisible(true);
      }

      this.hidden = false;
   }

   private void removeOldOverlays() {
      int flag = ClientConfig.branchFlag;
      if (flag == 0) {
         if (this.rootPane == null) {
            return;
         }
      }

      JLayeredPane layeredPane = this.rootPane.getLayeredPane();
      int index = 0;

      while (index < layeredPane.getComponentCount()) {
         JLayeredPane pane = layeredPane;
         if (flag == 0) {
            // Non-overlay components are skipped. Only the first overlay found is removed, and the
            // method then returns.
            if (!(pane.getComponent(index) instanceof MessageOverlay)) {
               ++index;
               if (flag != 0) {
                  break;
               }
               continue;
            }

            pane = layeredPane;
         }

         pane.remove(layeredPane.getComponent(index));
         return;
      }

   }

   public void detach() {
      int flag = ClientConfig.branchFlag;
      if (flag == 0) {
         if (this.rootPane == null) {
            return;
         }
      }

      if (flag == 0) {
         if (this.hidden) {
            return;
         }

         this.rootPane.getLayeredPane().remove(this);
         this.setVisible(false);
      }

      this.hidden = true;
   }

   public void dispose() {
      // Detach runs before rootPane is cleared, because detach returns early when rootPane is
      // null.
      this.detach();
      this.rootPane = null;
      if (ClientConfig.branchFlag == 0) {
         if (this.resizeListener == null) {
            return;
         }

         // contentPane is final and survives dispose, so the listener can still be removed here.
         this.contentPane.removeComponentListener(this.resizeListener);
      }

      this.resizeListener = null;
   }

   protected synchronized void invalidateBuffer() {
      this.buffer = null;
   }

   @Override
   public synchronized void paintComponent(Graphics graphics) {
      int flag = ClientConfig.branchFlag;
      if (flag == 0) {
         // A cached image is drawn as it stands, ignoring any change to size, offset or foreground
         // made since it was built.
         if (this.buffer != null) {
            graphics.drawImage(this.buffer, 0, 0, null);
            return;
         }
      }

      Rectangle bounds = this.getBounds();
      double width = bounds.getWidth();
      double height = bounds.getHeight();
      // Type 3 is TYPE_INT_ARGB_PRE. Bounds must have a non-zero width and height, because
      // BufferedImage rejects zero sizes.
      this.buffer = new BufferedImage((int) width, (int) height, 3);
      Graphics2D g = this.buffer.createGraphics();
      // Rule 3 is SRC_OVER, so everything drawn into the buffer is 40% opaque.
      g.setComposite(AlphaComposite.getInstance(3, 0.4F));
      Font font = fitFont(bounds, this.message, g);
      g.setFont(font);
      Rectangle textBounds = measureText(this.message, g);
      // Centres the text block. Example: bounds 400x200 and text 200x40 give x=100 and
      // y=80+yOffset.
      textBounds.x = (bounds.width - textBounds.width) / 2;
      textBounds.y = (bounds.height - textBounds.height) / 2 + this.yOffset;
      Point origin = new Point(textBounds.x, textBounds.y);
      FontRenderContext context = g.getFontRenderContext();
      StringTokenizer tokenizer = new StringTokenizer(this.message, "\n");

      while (tokenizer.hasMoreTokens()) {
         String line = tokenizer.nextToken();
         TextLayout layout = new TextLayout(line, font, context);
         Rectangle2D lineBounds = layout.getBounds();
         // Each line is centred within the block's width.
         origin.x = (int) (textBounds.x + (textBounds.width - lineBounds.getWidth()) / 2.0D);
         // Moves from the line's top down to its baseline.
         origin.y = (int) (origin.y + layout.getAscent());
         // White copy first, then the foreground one offset by a pixel, for a shadow effect
         g.setColor(Color.white);
         layout.draw(g, origin.x, origin.y);
         g.setColor(this.getForeground());
         layout.draw(g, origin.x - 1, origin.y - 1);
         // Advances past this line's descent and leading to the top of the next line.
         origin.y = (int) (origin.y + (layout.getDescent() + layout.getLeading()));
         if (flag != 0) {
            g.dispose();
            return;
         }

         if (flag != 0) {
            break;
         }
      }

      g.dispose();
      graphics.drawImage(this.buffer, 0, 0, null);
   }

   // Scales the base font so the text fills at most 90% of the area.
   private static Font fitFont(Rectangle area, String text, Graphics2D g) {
      g.setFont(baseFont);
      Rectangle textBounds = measureText(text, g);
      double textWidth = textBounds.getWidth();
      double textHeight = textBounds.getHeight();
      // Example: area 400x200 and text 100x20 at a 12 pt base give scales 3.6 and 9. The smaller
      // one wins, so the font becomes 43.2 pt.
      double widthScale = area.width * 0.9D / textWidth;
      double heightScale = area.height * 0.9D / textHeight;
      double scale = Math.min(widthScale, heightScale);
      return baseFont.deriveFont((float) (baseFont.getSize() * scale));
   }

   /**
    * Width is the widest line's bounds. Height is the sum of each line's ascent and descent, plus
    * leading between lines. StringTokenizer drops empty tokens, so "a\n\nb" counts as two lines.
    */
   private static Rectangle measureText(String text, Graphics2D g) {
      int flag = ClientConfig.branchFlag;
      Rectangle size = new Rectangle();
      FontRenderContext context = g.getFontRenderContext();
      int lineCount = 0;
      StringTokenizer tokenizer = new StringTokenizer(text, "\n");

      Rectangle result;
      while (tokenizer.hasMoreTokens()) {
         String line = tokenizer.nextToken();
         TextLayout layout = new TextLayout(line, g.getFont(), context);
         Rectangle2D lineBounds = layout.getBounds();
         result = size;
         if (flag != 0) {
            return result;
         }

         boolean apply = result.getWidth() < lineBounds.getWidth();
         lineStep: {
            if (flag == 0) {
               if (apply) {
                  size.width = (int) lineBounds.getWidth();
               }

               size.height = (int) (size.height + (layout.getDescent() + layout.getAscent()));
               if (flag != 0) {
                  break lineStep;
               }

               apply = lineCount > 0;
            }

            // Leading only goes between lines
            if (apply) {
               size.height = (int) (size.height + layout.getLeading());
            }

            ++lineCount;
         }

         if (flag != 0) {
            break;
         }
      }

      result = size;
      return result;
   }

   /**
    * Package-level access to the private content pane.
    */
   static Component getContentPane(MessageOverlay overlay) {
      return overlay.contentPane;
   }
}
