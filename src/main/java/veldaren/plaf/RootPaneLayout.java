/*
 * Lays out a BladeRootPane. When no drag is in progress, it places the layered pane inside the
 * border, the glass pane over the full inset area, the title bar and caption panel stacked from
 * the top, and the content pane below them. During a drag, no bounds are changed and the layered
 * and content panes are hidden. The size methods add the content-pane size, the title-bar height,
 * a fixed 12-pixel allowance for bordered styles, the watermark height, and the insets.
 */
package veldaren.plaf;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;

import javax.swing.JLayeredPane;
import javax.swing.JMenuBar;

import jutils.StringUtils;

/**
 * Lays out the layers of a BladeRootPane.
 */
public class RootPaneLayout implements LayoutManager {

	final BladeRootPane frame;

	public RootPaneLayout(BladeRootPane frame) {
		this.frame = frame;
	}

	/**
	 * Components are not tracked through registration; every child is fetched from the frame on
	 * each layout.
	 */
	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	public void layoutContainer(Container c) {
		final BladeRootPaneUI ui = BladeRootPane.uiOf(this.frame);
		final int style = ui.getStyle();
		// style 0 has no border
		int calculatedBorderWidth = (style == 0) ? 0 : this.frame.getBorderWidth();

		Insets insets = this.frame.getInsets();
		JLayeredPane layeredPane = this.frame.getLayeredPane();
		JMenuBar menuBar = this.frame.getJMenuBar();
		Container contentPane = this.frame.getContentPane();	

		// While a drag has started, every bound keeps its previous value.
		if (!ui.isStartDrag()) {
			Rectangle b = c.getBounds();
			int contentX = insets.left;
			int contentWidth = b.width - insets.right - contentX;
			int contentY = insets.top;
			int contentHeight = b.height - insets.bottom - contentY;
			// Example: bounds 400x300, zero insets, border 4 gives a layered pane at (4,4) sized
			// 392x292 and a glass pane at (0,0) sized 400x300.
			int innerWidth = contentWidth - calculatedBorderWidth - calculatedBorderWidth;
			if (layeredPane != null) {
				layeredPane.setBounds(contentX + calculatedBorderWidth, contentY + calculatedBorderWidth,
						innerWidth, contentHeight - (calculatedBorderWidth * 2));
			}

			Component refComponent = this.frame.getGlassPane();
			if (refComponent != null) {
				refComponent.setBounds(contentX, contentY, contentWidth, contentHeight);
			}

			// th is the running y offset for stacking the title bar and caption; each block adds
			// its height to it.
			int th = 0;

			BladeRootPane.titleBarOf(this.frame).setMenuBar(menuBar);

			// The preferred height only decides whether the title bar is shown. Its placed height
			// is always BladeTitleBar.titleHeight + 1.
			int tHeight = BladeRootPane.titleBarOf(this.frame).getPreferredSize().height;

			// title bar
			if (tHeight > 0) {
				BladeRootPane.titleBarOf(this.frame).setBounds(th, th, innerWidth, (BladeTitleBar.titleHeight + 1));
				th += BladeTitleBar.titleHeight + 1;
			}

			CaptionPanel caption = BladeRootPane.uiOf(this.frame).getWatermarkPanel();
			int ch = caption.getPreferredSize().height;
			caption.setBounds(0, th, innerWidth, ch);

			th += ch;

			// Menu-bar visibility is recorded in the UI here and applied below, even on drag
			// passes when this block is skipped.
			ui.setMenuBarVisible(menuBar != null && menuBar.isVisible());

			if (contentPane != null) {
				// The content pane is inset by the border again within innerWidth; with innerWidth
				// 392 and border 4, it is 384 wide at x=4.
				contentPane.setBounds(calculatedBorderWidth, th, (innerWidth - calculatedBorderWidth - calculatedBorderWidth),
						this.frame.computeContentHeight(contentHeight, th, calculatedBorderWidth));
			}
		}

		// Failures while toggling visibility are logged and not rethrown, so layout still
		// completes.
		try {
			if (menuBar != null) {
				menuBar.setVisible(ui.isMenuBarVisible());
			}

			// the panes are hidden while a drag is in progress
			boolean visible = !ui.isStartDrag();
			if (layeredPane != null) {
				layeredPane.setVisible(visible);
			}
			if (contentPane != null) {
				contentPane.setVisible(visible);
			}

		} catch (Exception x) {
			StringUtils.logException(x);
		}
	}

	public Dimension minimumLayoutSize(Container c) {
		Dimension cpd, tpd;
		int cpWidth = 0;
		int cpHeight = 0;

		// The content pane must be non-null here, unlike in layoutContainer, which checks for
		// null.
		cpd = this.frame.getContentPane().getMinimumSize();

		// the content pane size only counts while no drag is in progress
		boolean dragging = BladeRootPane.uiOf(this.frame).isStartDrag();
		// Example: content minimum 200x100, title minimum height 24, a bordered style, watermark
		// 10, and zero insets give 212x146. During a drag, the same inputs give 12x46.
		cpWidth = dragging ? 0 : cpd.width;
		cpHeight = dragging ? 0 : cpd.height;
		tpd = BladeRootPane.titleBarOf(this.frame).getMinimumSize();
		cpHeight += tpd.height;

		int style = BladeRootPane.uiOf(this.frame).getStyle();
		int th = (style == 0 ? 0 : 12);
		int tb = th + BladeRootPane.uiOf(this.frame).getWatermarkHeight();
		Insets insets = this.frame.getInsets();
		Dimension dd = new Dimension(cpWidth + th + insets.left + insets.right, cpHeight + tb + insets.top + insets.bottom);

		return dd;

	}

	/**
	 * Unlike the minimum size, this always counts the content pane, even during a drag, and it
	 * uses the title bar's preferred height.
	 */
	public Dimension preferredLayoutSize(Container c) {
		Dimension cpd, tpd;

		cpd = this.frame.getContentPane().getPreferredSize();

		int cpWidth = cpd.width;
		int cpHeight = cpd.height;

		tpd = BladeRootPane.titleBarOf(this.frame).getPreferredSize();

		cpHeight += tpd.height;

		int style = BladeRootPane.uiOf(this.frame).getStyle();
		int th = ((style == 0) ? 0 : 12);
		int tb = th + BladeRootPane.uiOf(this.frame).getWatermarkHeight();
		Insets insets = this.frame.getInsets();
		Dimension dd = new Dimension(cpWidth + th + insets.left + insets.right, cpHeight + tb + insets.top + insets.bottom);

		return dd;
	}
}
