package veldaren;

/**
 * A tabbed pane of the program's dialogs whose tabs take a style.
 */
public class TwsTabbedPane extends JtsTabbedPane {
	private TabStyle style = TabStyle.STANDARD;

	/** Sets the style of the tabs; the second argument is the tabs' font, the pane's own when null. */
	public void setStyle(TabStyle style, java.awt.Font font) {
		this.style = style;
		if (font != null)
			setFont(font);
		setTabLayoutPolicy(style == TabStyle.COMPACT ? SCROLL_TAB_LAYOUT : WRAP_TAB_LAYOUT);
	}

	public TabStyle getStyle() {
		return style;
	}
}
