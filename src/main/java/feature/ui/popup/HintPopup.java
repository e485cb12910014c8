package feature.ui.popup;

import java.awt.Component;
import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.Timer;

/**
 * A hint shown for a while beside a component: its content at an offset below the anchor.
 */
public class HintPopup {
	private final Component owner;
	private final Component anchor;
	private final JComponent content;
	private final Point offset;
	private final int seconds;
	private Popup popup;

	public HintPopup(Component owner, Component anchor, JComponent content, Point offset, int seconds) {
		this.owner = owner;
		this.anchor = anchor;
		this.content = content;
		this.offset = offset;
		this.seconds = seconds;
	}

	/** Shows the hint and hides it after its seconds. */
	public void display() {
		if (anchor == null || !anchor.isShowing())
			return;
		Point p = anchor.getLocationOnScreen();
		hide();
		popup = PopupFactory.getSharedInstance().getPopup(owner, content, p.x + offset.x, p.y + anchor.getHeight() + offset.y);
		popup.show();
		Popup shown = popup;
		Timer timer = new Timer(seconds * 1000, e -> {
			if (popup == shown)
				hide();
		});
		timer.setRepeats(false);
		timer.start();
	}

	public void hide() {
		if (popup != null)
			popup.hide();
		popup = null;
	}
}
