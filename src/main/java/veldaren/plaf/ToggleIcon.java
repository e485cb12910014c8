/*
 * Fixed 16×8 icon for toggle buttons. It draws the shared selected icon only while the button
 * model is selected, and a deselected button gets nothing painted.
 */
package veldaren.plaf;

import java.awt.Component;
import java.awt.Graphics;
import java.io.Serializable;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.plaf.UIResource;

class ToggleIcon implements Icon, UIResource, Serializable {
  private static final int ICON_WIDTH = 16;
  private static final int ICON_HEIGHT = 8;

  private ToggleIcon() {
  }

  public int getIconHeight() {
    return ICON_HEIGHT;
  }

  public int getIconWidth() {
    return ICON_WIDTH;
  }

  public void paintIcon(Component c, Graphics g, int x, int y) {
    twslaunch.veldaren.plaf.Theme theme = ThemeProvider.getTheme();
    // The component must be an AbstractButton, or this cast throws.
    ButtonModel model = ((AbstractButton) c).getModel();
    boolean selected = model.isSelected();
    boolean enabled = model.isEnabled();

    // Drawing goes through a copy of the Graphics, so the translate and colour change stay off the
    // caller's context.
    Graphics g2 = g.create();
    g2.translate(x, y);

    g2.setColor(enabled ? theme.getEnabledForeground() : theme.getDisabledForeground());

    if (selected) {
      trader.common.icons.Icons.getSelectedIcon().paintIcon(c, g2, 0, 0);
    }

    g2.dispose();
  }
}
