/*
 * Swing text-pane delegate that adds the shared focus effect on install and removes it on
 * uninstall. Before painting, it recolours UI-owned foregrounds from the theme. It also fills the
 * background according to the enabled and editable state, but only when the background is a
 * UI-supplied colour.
 */
package veldaren.plaf;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTextPaneUI;
import javax.swing.text.JTextComponent;

import jxmlable.DontObfuscate;
import twslaunch.veldaren.effect.FocusEffect;

public class JtsTextPaneUI extends BasicTextPaneUI implements DontObfuscate {
	@SuppressWarnings("unused")
	public static ComponentUI createUI(JComponent c) {
		return new JtsTextPaneUI();
	}

    @Override
    public void installUI(JComponent c) {
        super.installUI(c);
        c.addFocusListener(FocusEffect.focusListener()); 
    }
    
    @Override
    public void uninstallUI(JComponent c) {
    	super.uninstallUI(c);
        c.removeFocusListener(FocusEffect.focusListener()); 
    }
    
    @Override
    public void update(Graphics g, JComponent c) {
        JTextComponent textPane = (JTextComponent) c;
        // The foreground is changed only while it is a ColorUIResource, so colours set by the
        // application stay as they are. A non-editable pane gets the theme's disabled foreground,
        // and an editable one gets "TextPane.foreground".
        if (textPane.getForeground() instanceof ColorUIResource) {
        	if (!(textPane.isEditable())) {
        		textPane.setForeground(new ColorUIResource(ThemeProvider.current().getDisabledForeground()));
        	}
        	else {
        		textPane.setForeground(UIManager.getColor("TextPane.foreground"));
        	}
        }
        super.update(g, c);
    }

	@Override
	protected void paintBackground(Graphics g) {
        JTextComponent c = getComponent();
		// When isCellEditor is false (the background was set explicitly), that colour fills the
		// whole pane and the state checks below are skipped.
		boolean isCellEditor = c.getBackground() instanceof ColorUIResource;
		if (!(isCellEditor)) {
			Color bg = c.getBackground();
			g.setColor(bg);
			g.fillRect(0, 0, c.getWidth(), c.getHeight());
			return;
		}
		// The disabled check comes before the editable check, so a pane that is both disabled and
		// non-editable gets the theme's disabled background.
		if (!(c.isEnabled())) {
			g.setColor(ThemeProvider.current().getDisabledBackground());
			g.fillRect(0, 0, c.getWidth(), c.getHeight());					
			return;
		}
		if (!(c.isEditable())) {
			// A non-editable pane blends into its container, which requires the pane to have a
			// parent at paint time.
			g.setColor(c.getParent().getBackground());
			g.fillRect(0, 0, c.getWidth(), c.getHeight());
			return;
		}
		g.setColor(c.getBackground());
		g.fillRect(0, 0, c.getWidth(), c.getHeight());
	}
}
