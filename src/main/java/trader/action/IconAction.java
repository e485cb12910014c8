package trader.action;

import javax.swing.Icon;

/**
 * A named action with an icon.
 */
public abstract class IconAction extends CloseAction {

    public IconAction(String name, Icon icon) {
        super(name);
        putValue(SMALL_ICON, icon);
        if (icon instanceof trader.common.IconResource)
            m_iconResource = (trader.common.IconResource) icon;
    }

    private trader.common.IconResource m_iconResource;

    /** The icon of the program's resources the action was made with; null for another icon. */
    public trader.common.IconResource getIconResource() {
        return m_iconResource;
    }

    public Icon getIcon() {
        return (Icon) getValue(SMALL_ICON);
    }

    public String getTooltip() {
        return (String) getValue(SHORT_DESCRIPTION);
    }

    /** A toolbar button for the action, with its icon (and no text when iconOnly). */
    public javax.swing.JComponent createToolbarComponent(boolean iconOnly) {
        javax.swing.JButton button = new javax.swing.JButton(this);
        if (iconOnly && getIcon() != null)
            button.setText(null);
        button.setToolTipText(getTooltip());
        button.setFocusable(false);
        return button;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        onAction(e);
    }

    /** What the action does; nothing unless a subclass says. */
    public void onAction(java.awt.event.ActionEvent e) {
    }
}
