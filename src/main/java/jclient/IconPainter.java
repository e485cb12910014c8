package jclient;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.Icon;

/**
 * Icon of an icon bar that paints a themed background when selected
 */
abstract class IconPainter implements Icon {

	/**
	 * Width and height are both IconBar.getIconSize(). Nothing is painted unless the icon is
	 * highlighted.
	 */
	final IconBar bar;

	private final trader.common.IconSet m_source;

	public int getIconHeight() {
		return IconBar.getIconSize();
	}

	public int getIconWidth() {
		return IconBar.getIconSize();
	}

	abstract boolean isSelected();

	abstract boolean isHighlighted();

	abstract Rectangle layoutBounds(Rectangle bounds);

	public IconPainter(IconBar bar, trader.common.IconSet source) {
		this.bar = bar;
		m_source = source;
	}

	/**
	 * Absolute location within the panel
	 */
	void paintAt(Component c, Graphics g) {
		int height = c.getHeight();
		int width = c.getWidth();
		Rectangle r = layoutBounds(new Rectangle(width, height));
		// Centres the box vertically within the laid-out bounds and then moves it 2 pixels down. A
		// height of 30 with a box of 24 gives r.y + 5.
		paintIcon(c, g, r.x, r.y + (r.height - IconBar.getBoxSize()) / 2 + 2);
	}

	/**
	 * Restores the paint and the antialiasing hint. The composite is left at the alpha the caller
	 * had set.
	 */
	protected void fillGradient(Graphics2D g2d, Color startColor, Color endColor) {
		Paint prev = g2d.getPaint();
		float base = g2d.getComposite() instanceof AlphaComposite ? ((AlphaComposite) g2d.getComposite()).getAlpha() : 1f;
		g2d.setPaint(new GradientPaint(0, 0, startColor, 0, IconBar.getBoxSize(), endColor));
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		// The fill is drawn at 70% of the caller's opacity and the outline at the caller's opacity.
		g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f * base));
		g2d.fillRoundRect(0, 0, IconBar.getBoxSize(), IconBar.getBoxSize(), 10, 10);
		g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, base));
		g2d.drawRoundRect(0, 0, IconBar.getBoxSize(), IconBar.getBoxSize(), 10, 10);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);
		g2d.setPaint(prev);
	}

	public void paintIcon(Component co, Graphics g, int x, int y) {
		if (!isHighlighted()) {
			return;
		}
		Icon icon = m_source.getIcon();
		// The child graphics starts 2 pixels up and left, and icons are drawn at 2,2, so they line
		// up with the box. Disposing it leaves the caller's graphics unchanged.
		Graphics2D g2d = (Graphics2D) g.create(x - 2, y - 2, IconBar.getBoxSize(), IconBar.getBoxSize());
		float alpha = IconBar.getFader(bar).getAlpha();
		// fade the icon while the bar is not fully opaque
		if (alpha < 0.999) {
			g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
		}
		if (isSelected()) {
			Color light = veldaren.plaf.ThemeColors.current().getAccentColor().brighter();
			Color dark = veldaren.plaf.ThemeColors.current().getAccentColor().darker();
			// While the bar is pressed the gradient runs the other way, with dark on top.
			if (IconBar.isPressed(bar)) {
				fillGradient(g2d, dark, light);
			} else {
				fillGradient(g2d, light, dark);
			}
			// Without a selected icon, the normal icon is drawn over the gradient.
			if (m_source.getSelectedIcon() != null) {
				m_source.getSelectedIcon().paintIcon(co, g2d, 2, 2);
			} else {
				icon.paintIcon(co, g2d, 2, 2);
			}
		} else {
			icon.paintIcon(co, g2d, 2, 2);
		}
		g2d.dispose();
	}

}
