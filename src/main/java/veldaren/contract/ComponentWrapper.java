/*
 * Wraps one component in a panel whose size follows the contract row: height comes from
 * ContractComboBox.getRowHeight, width from one of two fixed values picked by a compact flag first
 * read from the display settings. setToggled passes the flag on to a Toggleable wrapped component
 * and then changes which width the size methods report.
 */
package veldaren.contract;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import veldaren.plaf.BladeTitleBar;
import veldaren.plaf.Toggleable;

@SuppressWarnings("serial")
public final class ComponentWrapper extends JPanel implements Toggleable {
	
	private final int expandedWidth, compactWidth;
	private Component wrapped;
	private boolean compact = ContractComboBox.settings().getUserSettings().getDisplaySettings().isCompact();
	public ComponentWrapper(Component wrapped, int width, int wideWidth) {
		super();
		this.expandedWidth = width;
		// The wideWidth argument is stored as the compact width, so createWrapper(c, 100) reports
		// 140 when compact and 100 otherwise.
		this.compactWidth = wideWidth;
		this.wrapped = wrapped;
		setBackground(BladeTitleBar.getBladeBackground());
		setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
		setAlignmentY(CENTER_ALIGNMENT);
		add(wrapped);
	}
	@Override
	public Dimension getMaximumSize() {
		return new Dimension(currentWidth(), ContractComboBox.getRowHeight());
	}
	@Override
	public Dimension getMinimumSize() {
		// The minimum width is a fixed 20, whatever the mode.
		return new Dimension(20, ContractComboBox.getRowHeight());
	}

	@Override
	public Dimension getPreferredSize() {
		return new Dimension(currentWidth(), ContractComboBox.getRowHeight());
	}
	
	private int currentWidth() {
		return compact ? compactWidth : expandedWidth;
	}
	public void setToggled(boolean compact) {
		if (wrapped instanceof Toggleable) {
			((Toggleable)wrapped).setToggled(compact);
		}
		this.compact = compact;
	}

}
