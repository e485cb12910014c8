/*
 * An action listener that ignores every event, used for popups whose action has no effect.
 */
package torlerel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NoOpActionListener
	implements ActionListener
{
	public void actionPerformed(ActionEvent paramActionEvent)
	{
	}
}
