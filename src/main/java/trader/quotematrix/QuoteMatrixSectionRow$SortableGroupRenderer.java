/*
 * Renders a sortable group header cell as text with a sort-direction icon. The icon is chosen from
 * the sort type's direction and broken flag. The label UI is replaced with one that places the
 * icon against a rectangle the caller records through origPaintRectangle. Alignment changes from
 * outside are filtered, and the text setter picks the alignment itself.
 */
package trader.quotematrix;

import java.awt.Rectangle;

import javax.swing.Icon;

import jcolumn.MultiTextRenderer;

import jutils.StringUtils;

import trader.common.IconResource;
import trader.common.Icons;

public class QuoteMatrixSectionRow$SortableGroupRenderer extends MultiTextRenderer {
  private Rectangle m_origPaintRectangle;
  
  public void origPaintRectangle(Rectangle origPaintRectangle) {
    this.m_origPaintRectangle = origPaintRectangle;
  }
  
  protected QuoteMatrixSectionRow$SortableGroupRenderer() {
    // Called through the override below, which accepts 0, so this value is applied.
    this.setHorizontalAlignment(0);
    super.setHorizontalTextPosition(2);
  }
  
  @Override
  public void updateUI() {
    // Each UI update installs a new layout UI bound to this renderer, so the icon placement
    // survives look-and-feel changes.
    this.setUI(new QuoteMatrixSectionRow$SortableGroupRenderer$1(this));
  }
  
  private void addAscending(QuoteMatrixSorterAlgo.SortType type) {
    IconResource icon;
    if(!type.ascending()) {
      // A descending or ascending icon is picked, and the broken variant is used when the type
      // reports isBroken().
      icon = type.isBroken() ? Icons.SORT_DESC_BROKEN : Icons.SORT_DESC;
    } else {
      icon = type.isBroken() ? Icons.SORT_ASC_BROKEN : Icons.SORT_ASC;
    }
    this.setIcon(icon.getIcon());
  }
  
  @Override
  public void setHorizontalAlignment(int alignment) {
    // Any alignment other than 0 is ignored. setText below changes it by calling the base method
    // directly.
    if(alignment == 0) super.setHorizontalAlignment(alignment);
  }
  
  @Override
  public void setText(String text) {
    // Blank or null text gets alignment 2 and any other text gets 0.
    super.setHorizontalAlignment(StringUtils.isBlank(text) ? 2 : 0);
    super.setText(text);
  }
  
  @Override
  public void setIcon(Icon icon) {
    // A null icon is ignored, so the previous icon stays until another one is set.
    if(icon != null) super.setIcon(icon);
  }

  static void _access$000(QuoteMatrixSectionRow$SortableGroupRenderer renderer, QuoteMatrixSorterAlgo.SortType type) {
    renderer.addAscending(type);
  }

  static Rectangle _access$100(QuoteMatrixSectionRow$SortableGroupRenderer renderer) {
    return renderer.m_origPaintRectangle;
  }
}
