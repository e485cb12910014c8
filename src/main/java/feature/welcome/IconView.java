/*
 * Swing text view that stands in for its element with a single icon. It takes the icon's size,
 * paints it at the allocation's top-left corner, and maps caret positions and clicks to the
 * element's start or end offset.
 */
package feature.welcome;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.Position;
import javax.swing.text.View;

import trader.common.IconResource;

class IconView extends View
{
  private final IconResource icons;

  public IconView(Element elem, IconResource icons)
  {
    super(elem);
    this.icons = icons;
  }

  public void paint(Graphics graphics, Shape allocation)
  {
    boolean optionsLoaded = WelcomeListeners.paused;

    Rectangle area = (!optionsLoaded) && ((allocation instanceof Rectangle)) ? (Rectangle)allocation : allocation.getBounds();

    this.icons.getIcon().paintIcon(getContainer(), graphics, area.x, area.y);
  }

  public float getPreferredSpan(int set)
  {
    boolean optionsLoaded = WelcomeListeners.paused;

    float result = set;

    if (!optionsLoaded)
    {
      switch (set)
      {
      // Axis 0 is View.X_AXIS and 1 is Y_AXIS; any other axis is rejected.
      case 0:
        result = this.icons.getIcon().getIconWidth();

        break;
      case 1:
        return this.icons.getIcon().getIconHeight();
      default:
        throw new IllegalArgumentException("Invalid axis: " + set);
      }
    }

    return result;
  }

  public Shape modelToView(int position, Shape allocation, Position.Bias bias)
    throws BadLocationException
  {
    boolean optionsLoaded = WelcomeListeners.paused;

    int startOffset = getStartOffset();
    int endOffset = getEndOffset();

    if ((optionsLoaded) || ((position >= startOffset) && (position <= endOffset)))
    {
      Rectangle area = allocation.getBounds();

      if (optionsLoaded)
      {
        return area;
      }

      // A caret at the end offset sits after the icon
      if (position == endOffset)
      {
        // An icon at x 10 with width 16 puts the end caret at x 26; the width is then zeroed to
        // give a caret line.
        area.x += area.width;
      }

      area.width = 0;

      return area;
    }

    // Positions outside the element's range have no location in this view.
    return null;
  }

  public int viewToModel(float x, float y, Shape allocation, Position.Bias[] bias)
  {
    boolean optionsLoaded = WelcomeListeners.paused;

    Rectangle area = (Rectangle)allocation;

    float endX = area.x + area.width;

    if (!optionsLoaded)
    {
      // Any x left of the icon's right edge maps to the start offset, so a click anywhere on the
      // icon lands before it.
      if (x < endX)
      {
        // bias must have room for at least one element.
        bias[0] = Position.Bias.Forward;

        return getStartOffset();
      }

      bias[0] = Position.Bias.Backward;

      return getEndOffset();
    }

    return x < endX ? -1 : x == endX ? 0 : 1;
  }
}
