package jtoolbar;

import javax.swing.AbstractButton;
import javax.swing.JComponent;

/**
 * One item of a toolbar: its control, and the button that stands for it (the control itself, or a
 * fallback button when the control is not a button).
 */
public class ToolbarEntry {
	private JComponent component;
	private AbstractButton fallback;

	public ToolbarEntry(JComponent component) {
		this(component, null);
	}

	public ToolbarEntry(JComponent component, AbstractButton fallback) {
		this.component = component;
		this.fallback = fallback;
	}

	public JComponent getComponent() {
		return component;
	}

	/** The control when it is a button; null otherwise. */
	public AbstractButton getButton() {
		return component instanceof AbstractButton ? (AbstractButton) component : null;
	}

	public AbstractButton getFallbackButton() {
		return fallback;
	}

	public void setEnabled(boolean enabled) {
		if (component != null)
			component.setEnabled(enabled);
		if (fallback != null)
			fallback.setEnabled(enabled);
	}

	/** Takes the control off its toolbar and lets go of it. */
	public void destroy() {
		if (component != null && component.getParent() != null) {
			java.awt.Container parent = component.getParent();
			parent.remove(component);
			parent.revalidate();
		}
		if (component instanceof AbstractButton) {
			AbstractButton b = (AbstractButton) component;
			b.setAction(null);
		}
		component = null;
		fallback = null;
	}
}
