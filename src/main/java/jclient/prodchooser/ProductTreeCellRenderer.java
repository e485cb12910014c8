/*
 * Draws each product tree row as a transparent box holding a checkbox, a 3-pixel gap and a label.
 * The base DefaultTreeCellRenderer runs first to supply the look-and-feel colours and font, which
 * are copied onto the checkbox and label. One panel and its children are reused for every row, so
 * each call resets every property it touches. A value that is not a ProductTreeNode gets the base
 * renderer's own component.
 */
package jclient.prodchooser;

import java.awt.Component;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

import trader.common.ComponentUtils;

public class ProductTreeCellRenderer extends DefaultTreeCellRenderer {
	private final JPanel panel = ComponentUtils.createBoxPanel(2);
	private final JCheckBox checkBox = new JCheckBox();
	private final JLabel label = new JLabel();

	public ProductTreeCellRenderer() {
		this.panel.add(this.checkBox);
		this.panel.add(Box.createHorizontalStrut(3));
		this.panel.add(this.label);
		this.panel.setOpaque(false);
		this.checkBox.setOpaque(false);
		this.label.setOpaque(false);
	}

	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
			boolean leaf, int row, boolean bHasFocus) {
		// The base call configures this renderer for the row; its background, foreground and font
		// are read from the result.
		Component base = super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, bHasFocus);
		Object nodeVal = value;
		if (!ProductChooserDialog.controlFlag) {
			if (!(nodeVal instanceof ProductTreeNode)) {
				return base;
			}

			nodeVal = value;
		}

		ProductTreeNode node = (ProductTreeNode) nodeVal;
		// Group nodes have no entry, so their checkbox is hidden while the label still shows the
		// title.
		this.checkBox.setVisible(node.getEntry() != null);
		JCheckBox actualCheckBox = this.checkBox;
		Selectable entry = node.getEntry();
		boolean isSelected;
		if (!ProductChooserDialog.controlFlag) {
			// The hidden checkbox is still unticked and restyled, so nothing carries over from the
			// last row drawn.
			if (entry == null) {
				isSelected = false;
				actualCheckBox.setSelected(isSelected);
				this.checkBox.setEnabled(true);
				this.checkBox.setBackground(base.getBackground());
				this.checkBox.setForeground(base.getForeground());
				this.checkBox.setFont(base.getFont());
				this.label.setText(node.getTitle());
				this.label.setFont(base.getFont());
				this.label.setBackground(base.getBackground());
				this.label.setForeground(base.getForeground());
				this.panel.revalidate();
				return this.panel;
			}

			entry = node.getEntry();
		}

		isSelected = entry.isSelected();
		if (!ProductChooserDialog.controlFlag) {
			isSelected = isSelected ? true : false;
		}

		actualCheckBox.setSelected(isSelected);
		this.checkBox.setEnabled(true);
		this.checkBox.setBackground(base.getBackground());
		this.checkBox.setForeground(base.getForeground());
		this.checkBox.setFont(base.getFont());
		this.label.setText(node.getTitle());
		this.label.setFont(base.getFont());
		this.label.setBackground(base.getBackground());
		this.label.setForeground(base.getForeground());
		// Revalidates so the shared panel lays out again for this row's title length.
		this.panel.revalidate();
		return this.panel;
	}

}
