package trader.common.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import jutils.StringUtils;

import pelbetec.HotkeyAction;

import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.Tag;

/**
 * Describes a hotkey action by its class and tag, and makes menu items that run a new instance of
 * it for a window's hotkey handler.
 */
public class ActionDescriptor {
    private final Class<? extends HotkeyAction> actionClass;
    private final Tag tag;

    public ActionDescriptor(Class<? extends HotkeyAction> actionClass, Tag tag) {
        this.actionClass = actionClass;
        this.tag = tag;
    }

    /**
     * A menu item labelled with the tag. The handler goes with the item (client property
     * HotkeyHandler.class), where the action finds it from its source.
     */
    public JMenuItem createMenuItem(HotkeyHandler handler) {
        JMenuItem item = new JMenuItem(tag.getText());
        item.putClientProperty(HotkeyHandler.class, handler);
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    actionClass.getDeclaredConstructor().newInstance().actionPerformed(e);
                } catch (ReflectiveOperationException ex) {
                    StringUtils.logError("cannot create " + actionClass.getName(), ex);
                }
            }
        });
        return item;
    }

    public JMenuItem createItem(HotkeyHandler handler) {
        return createMenuItem(handler);
    }
}
