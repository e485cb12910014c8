package veldaren.plaf;

import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JButton;

import trader.action.AppAction;
import trader.common.ActionContext;
import trader.common.BladeIcon;

/**
 * Icon button of the title bar (minimize, maximize, group, close) driven by an action: it shows the
 * theme's icon, and the action's name as its tooltip.
 */
@SuppressWarnings("serial")
public class TitleBarAction extends JButton implements AppAction {

    public TitleBarAction(Action action, ActionContext look) {
        super(action);
        setHideActionText(true);
        setFocusable(false);
        setFocusPainted(false);
        setBorderPainted(false);
        setContentAreaFilled(false);
        setOpaque(false);
        setMargin(new Insets(0, 0, 0, 0));
        setIcons(this, look);
        setToolTipText(getTooltip());
    }

    /**
     * The action's short description, else its name.
     */
    public String getTooltip() {
        Action action = getAction();
        if (action == null) {
            return null;
        }
        Object text = action.getValue(Action.SHORT_DESCRIPTION);
        if (text == null) {
            text = action.getValue(Action.NAME);
        }
        return text == null ? null : text.toString();
    }

    public static void setIcon(TitleBarAction button, BladeIcon icon) {
        setIcons(button, icon);
    }

    private static void setIcons(AbstractButton button, ActionContext look) {
        if (look == null) {
            return;
        }
        button.setIcon(look.getIcon());
        button.setRolloverIcon(look.getRolloverIcon());
        button.setRolloverEnabled(look.getRolloverIcon() != null);
    }
}
