/*
 * Lays out the sort group label so the icon is placed against the rectangle the renderer recorded
 * as its original paint area. The text is laid out by the base UI first, and the icon position is
 * then moved. If no rectangle is recorded, the base layout stands.
 */
package trader.quotematrix;

import java.awt.FontMetrics;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.JLabel;

import veldaren.plaf.JtsLabelUI;

class QuoteMatrixSectionRow$SortableGroupRenderer$1 extends JtsLabelUI {
  final QuoteMatrixSectionRow$SortableGroupRenderer renderer;
  
  QuoteMatrixSectionRow$SortableGroupRenderer$1( QuoteMatrixSectionRow$SortableGroupRenderer renderer) {
    super();
    this.renderer = renderer;
  }
  
  @Override
  protected String layoutCL(JLabel label, FontMetrics metrics, String text, Icon icon, Rectangle viewRect, Rectangle iconRect, Rectangle textRect) {
    // The base layout fills textRect and iconRect. Only iconRect.x is changed below, and the
    // returned text is passed on unchanged.
    String result = super.layoutCL(label, metrics, text, icon, viewRect, iconRect, textRect);
    Rectangle origRect = QuoteMatrixSectionRow$SortableGroupRenderer._access$100(this.renderer);
    if(origRect == null) return result;
    int textRight = textRect.x + textRect.width;
    int origRight = QuoteMatrixSectionRow$SortableGroupRenderer._access$100(this.renderer).x
        + QuoteMatrixSectionRow$SortableGroupRenderer._access$100(this.renderer).width;
    // icon does not fit into the original area: put it right after the text
    if(origRight < textRight) {
      iconRect.x = textRight;
      return result;
    }
    // When the area and the text end at the same x, the base position is kept.
    if(origRight <= textRight) return result;
    // center the icon within the original area or within the space right of the text
    if(iconRect.x < QuoteMatrixSectionRow$SortableGroupRenderer._access$100(this.renderer).x) {
      iconRect.x = QuoteMatrixSectionRow$SortableGroupRenderer._access$100(this.renderer).x
          + (QuoteMatrixSectionRow$SortableGroupRenderer._access$100(this.renderer).width - iconRect.width) / 2;
      return result;
    }
    iconRect.x = textRight + (origRight - textRight - iconRect.width) / 2;
    return result;
  }
}
