package trader.action;
import javax.swing.JButton;

import javax.swing.AbstractAction;

/**
 * Base of the program's named actions.
 */
public abstract class CloseAction extends AbstractAction {

    public CloseAction(String name) {
        super(name);
    }


    public CloseAction() {
    }

    /** A button that performs this action; it follows the action's item visibility. */
    public JButton createButton() {
        return track(new JButton(this));
    }

    // the buttons and menu items made for this action, which setItemVisible shows or hides
    private transient java.util.List<java.lang.ref.WeakReference<javax.swing.JComponent>> m_items;
    private boolean m_itemVisible = true;

    /** A menu item that performs this action; it follows the action's item visibility. */
    public javax.swing.JMenuItem createMenuItem() {
        return track(new javax.swing.JMenuItem(this));
    }

    /** Makes the component follow the action's item visibility. */
    protected synchronized <T extends javax.swing.JComponent> T track(T item) {
        if (m_items == null) {
            m_items = new java.util.ArrayList<java.lang.ref.WeakReference<javax.swing.JComponent>>();
        }
        m_items.add(new java.lang.ref.WeakReference<javax.swing.JComponent>(item));
        item.setVisible(m_itemVisible);
        return item;
    }

    public boolean isItemVisible() {
        return m_itemVisible;
    }

    /** Shows or hides every button and menu item made for this action. */
    public synchronized void setItemVisible(boolean visible) {
        boolean old = m_itemVisible;
        m_itemVisible = visible;
        if (m_items != null) {
            for (java.util.Iterator<java.lang.ref.WeakReference<javax.swing.JComponent>> it = m_items.iterator(); it.hasNext();) {
                javax.swing.JComponent item = it.next().get();
                if (item == null) {
                    it.remove();
                } else {
                    item.setVisible(visible);
                }
            }
        }
        firePropertyChange("itemVisible", old, visible);
    }

    /** A menu item that performs this action, with the action's icon or without it. */
    public javax.swing.JMenuItem createMenuItem(boolean withIcon) {
        javax.swing.JMenuItem item = createMenuItem();
        if (!withIcon)
            item.setIcon(null);
        return item;
    }

    public void setToolTip(String text) {
        putValue(SHORT_DESCRIPTION, text);
    }

    public void setIcon(javax.swing.Icon icon) {
        putValue(SMALL_ICON, icon);
    }


    /** Shows the action under the text. */
    public void setText(String text) {
        putValue(NAME, text);
    }

    public void setIcon(trader.common.IconSet icon) {
        putValue(SMALL_ICON, icon == null ? null : icon.getIcon());
    }


    /** An action of a panel named by the text key, with the panel's settings. */
    public CloseAction(String key, trader.common.PanelSettings settings) {
        super(ji18n.Language.get(key));
    }


    // the action's own menu item, made on first use
    private transient javax.swing.JMenuItem m_menuItem;

    /** The action's own menu item. */
    public synchronized javax.swing.JMenuItem getMenuItem() {
        if (m_menuItem == null)
            m_menuItem = createMenuItem();
        return m_menuItem;
    }
}
