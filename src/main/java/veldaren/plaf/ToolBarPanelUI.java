/*
 * Panel delegate for ToolBarPanel. One shared instance serves every panel, and colours and borders
 * are cached in static fields on first use. After normal painting, it merges the leading and
 * trailing button states. If either button is pressed, it draws a sunken gradient background;
 * otherwise, if either is hovered, it draws a raised one. In both cases it then draws a separator
 * between the two buttons.
 */
package veldaren.plaf;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonModel;
import javax.swing.DefaultButtonModel;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

import jtoolbar.ToolBarPanel;
import veldaren.ClickTarget;
import twslaunch.veldaren.plaf.PaintUtil;

public class ToolBarPanelUI extends BasicPanelUI {

	/**
	 * Returned by createUI for every component, so the delegate keeps no per-panel state.
	 */
	static private final ToolBarPanelUI instance = new ToolBarPanelUI();
	/**
	 * These caches are filled lazily and never cleared, so later UIManager changes are not picked
	 * up. A null lookup result is retried on the next call.
	 */
	private static Color lightestColor;
	private static Color lighterColor;
	private static Color darkerColor;
	private static Color darkestColor;
	private static Border emptyBorder;
	private static Border raisedBorder;
	private static Border sunkenBorder;

	@SuppressWarnings("unused")
	public static ComponentUI createUI(JComponent c) {
		return instance;
	}

	@Override
	protected void installDefaults(JPanel p) {
		super.installDefaults(p);
		// The 2-pixel empty border is a BorderUIResource, so Swing treats it as UI-installed and
		// can replace it when the UI changes.
		p.setBorder(getEmptyBorder());
		if (p instanceof ToolBarPanel) {
			ToolBarPanel panel = (ToolBarPanel) p;
			panel.setLighterColor(getLighterColor());
			panel.setDarkerColor(getDarkerColor());
		}
	}

	protected Color getLightestColor() {
		if (lightestColor == null) {
			lightestColor = UIManager.getColor("ToolBarButton.lightest");
			;
		}
		return lightestColor;
	}

	protected Color getLighterColor() {
		if (lighterColor == null) {
			lighterColor = UIManager.getColor("ToolBarButton.lighter");
			;
		}
		return lighterColor;
	}

	protected Color getDarkerColor() {
		if (darkerColor == null) {
			darkerColor = UIManager.getColor("ToolBarButton.darker");
			;
		}
		return darkerColor;
	}

	protected Color getDarkestColor() {
		if (darkestColor == null) {
			darkestColor = UIManager.getColor("ToolBarButton.darkest");
			;
		}
		return darkestColor;
	}

	protected Border getEmptyBorder() {
		if (emptyBorder == null) {
			emptyBorder = new BorderUIResource(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		}
		return emptyBorder;
	}

	protected Border getRaisedBorder() {
		if (raisedBorder == null) {
			raisedBorder = new GradientBorder(getLightestColor(), getDarkestColor());
		}
		return raisedBorder;
	}

	protected Border getSunkenBorder() {
		if (sunkenBorder == null) {
			sunkenBorder = new GradientBorder(getDarkestColor(), getLightestColor());
		}
		return sunkenBorder;
	}

	@Override
	public void paint(Graphics g, JComponent c) {
		super.paint(g, c);
		if (!(c instanceof ToolBarPanel)) {
			return;
		}
		ToolBarPanel tb = (ToolBarPanel) c;
		ClickTarget leading = tb.getLeadingButton();
		// A missing button is replaced by a fresh DefaultButtonModel whose flags are all false, so
		// it adds nothing to the merged state.
		ButtonModel model1 = (leading == null ? new DefaultButtonModel() : tb.getLeadingButton().getModel());
		AbstractButton trailing = tb.getTrailingButton();
		ButtonModel model2 = (trailing == null) ? new DefaultButtonModel() : tb.getTrailingButton().getModel();
		// a state is shown when either button has it
		DefaultButtonModel model = new DefaultButtonModel();
		model.setArmed(model1.isArmed() || model2.isArmed());
		model.setPressed(model1.isPressed() || model2.isPressed());
		model.setRollover(model1.isRollover() || model2.isRollover());

		// Pressed takes priority over rollover. The merged armed flag does not affect which branch
		// is painted.
		if (model.isPressed())
			paintPressed(g, tb, model);
		else if (model.isRollover())
			paintHovered(g, tb, model);
	}

	protected void paintPressed(Graphics g, ToolBarPanel tb, ButtonModel model) {
		Graphics2D g2d = (Graphics2D) g;
		// Example: a 100x30 panel gets a gradient running from y=1 to y=28 and a fill at (1,1)
		// sized 98x28, inside a 1-pixel border.
		g2d.setPaint(new GradientPaint(0, 1, tb.getTopColor(), 0, (tb.getHeight() - 2), tb.getBottomColor()));
		PaintUtil.fillBackground(g, 1, 1, tb.getWidth() - 2, tb.getHeight() - 2);
		getSunkenBorder().paintBorder(tb, g, 0, 0, tb.getWidth(), tb.getHeight());
		paintSeparator(g, tb, model);
	}

	protected void paintHovered(Graphics g, ToolBarPanel tb, ButtonModel model) {
		Graphics2D g2d = (Graphics2D) g;
		// The gradient direction is the reverse of paintPressed, and a raised border is used
		// instead of the sunken one.
		g2d.setPaint(new GradientPaint(0, 1, tb.getBottomColor(), 0, (tb.getHeight() - 2), tb.getTopColor()));
		PaintUtil.fillBackground(g, 1, 1, tb.getWidth() - 2, tb.getHeight() - 2);
		getRaisedBorder().paintBorder(tb, g, 0, 0, tb.getWidth(), tb.getHeight());
		paintSeparator(g, tb, model);
	}

	protected void paintSeparator(Graphics g, ToolBarPanel tb, ButtonModel model) {
		AbstractButton leading = tb.getLeadingButton();
		AbstractButton trailing = tb.getTrailingButton();
		// A separator is drawn only when both a leading and a trailing button exist.
		if (leading == null)
			return;
		if (trailing != null) {
			// The separator's end colours swap with the pressed state, matching the swapped border
			// colours.
			Color topColor = model.isPressed() ? getDarkestColor() : getLightestColor();
			Color botColor = model.isPressed() ? getLightestColor() : getDarkestColor();
			Graphics2D g2d = (Graphics2D) g;
			g2d.setPaint(new GradientPaint(0, 0, topColor, 0, tb.getHeight(), botColor));
			// Example: a leading button at x=2 that is 24 wide puts the separator at x=26, running
			// from its top edge to one pixel above its bottom edge. The panel is told this x
			// through setSeparatorX.
			int xPos = leading.getLocation().x + leading.getSize().width;
			tb.setSeparatorX(xPos);
			g.drawLine(xPos, leading.getLocation().y, xPos,
					(leading.getLocation().y + leading.getSize().height) - 1);
		}
	}

}
