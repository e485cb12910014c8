package trader.common.document;

import java.awt.Component;
import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * A panel of editing controls that are enabled and disabled together.
 */
public class EditorPanel extends JPanel {
	public EditorPanel(LayoutManager layout) {
		super(layout);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		for (Component c : getComponents())
			c.setEnabled(enabled);
	}
}
