/*
 * Contract for components whose color and selection state can be set and refreshed.
 */
package veldaren.plaf;

import java.awt.Color;

public interface ThemeAware {
	public void setColor(Color color);
	public void setSelected(boolean selected);
	public boolean isSelected();
	public void refresh();
}
