/*
 * Renders Feature rows in the settings dialog list through a TristateCellRenderer, which calls
 * back into configureComponent to build the label. The label is shifted right and given a
 * one-character prefix. The content callbacks return no state, no decoration, zero indent and not
 * hidden, so rows show as plain indented entries.
 */
package feature.selector;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;

import feature.ui.FeatureDecoration;

final class FeatureCellRenderer extends DefaultListCellRenderer
    implements TristateCellContent<Feature>
{
	/**
	 * Built with this renderer as its content source. The field initializer runs before the
	 * constructor body, which then makes the delegate's component transparent.
	 */
	private TristateCellRenderer delegate = new TristateCellRenderer(this);

	final SettingsDialog owner;

    public FeatureCellRenderer(SettingsDialog dialog)
    {
        super();
        owner = dialog;
        delegate.getRendererComponent().setOpaque(false);
    }

    public Component getListCellRendererComponent(JList jlist, Object obj, int i, boolean flag, boolean flag1)
    {
        // Passes the list, value, selection, index and focus to the delegate, together with two
        // fixed flags.
        return delegate.render(jlist, (Feature) obj, flag, false, true, i, flag1);
    }

    public Component configureComponent(Object obj, Feature feature, boolean flag, boolean flag1, boolean flag2, int i, boolean flag3)
    {
    	JComponent jcomponent;
        // Reuses the standard list label setup, which resets text, colours and icon from the
        // value.
        jcomponent = (JComponent) super.getListCellRendererComponent((JList) obj, feature, i, flag, flag3);
        // The super call rebuilds the text each time, so the prefix is added once per render and
        // never stacks. Components that are not a JLabel keep their text.
        if (jcomponent instanceof JLabel)
        {
            ((JLabel) jcomponent).setText((new StringBuilder()).append("\267 ").append(((JLabel) jcomponent).getText()).toString());
        }
        // Adds a 20-pixel left inset so entries sit indented under their heading.
        jcomponent.setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 0));
        // The label is transparent so the list background shows through.
        jcomponent.setOpaque(false);
        return jcomponent;
    }

    /**
     * Uses super.getIcon() to skip the override below, which would route back to the delegate.
     */
    public Icon getUnselectedIcon()
    {
        return super.getIcon();
    }

    /**
     * Returns the same label icon as the unselected case, so both states look alike.
     */
    public Icon getSelectedIcon()
    {
        return super.getIcon();
    }

    /**
     * Callers of getIcon get the delegate's icon, not the label's own.
     */
    public Icon getIcon()
    {
        return delegate.getIcon();
    }

	@Override
	public TristateCheckBox.State getState(Feature feature) {
		return null;
	}

	@Override
	public FeatureDecoration getStateIcon(Feature feature) {
		return null;
	}

	@Override
	public RootPaneLayout toRootPaneLayout(Feature feature) {
		// A Feature is handed back as its own RootPaneLayout.
		return feature;
	}

	@Override
	public int getIndent(Feature feature) {
		return 0;
	}

	@Override
	public boolean isHidden() {
		return false;
	}
}
