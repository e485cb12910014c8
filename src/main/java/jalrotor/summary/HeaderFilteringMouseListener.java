/*
 * Wraps another mouse listener and passes every event through unchanged, except a button release
 * made while the list's selected item is a header. Such a release is dropped, so the wrapped
 * listener never sees it.
 */
package jalrotor.summary;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class HeaderFilteringMouseListener implements MouseListener {
	
	final MouseListener delegate;
	final SummaryList list ;
	
	HeaderFilteringMouseListener( SummaryList list, MouseListener delegate) {

		this.list = list;
		this.delegate = delegate;
	}
	
	public void mouseClicked(MouseEvent e) {
		delegate.mouseClicked(e);
	}
	public void mouseEntered(MouseEvent e) {
		delegate.mouseEntered(e);
	}
	public void mouseExited(MouseEvent e) {
		delegate.mouseExited(e);
	}
	public void mousePressed(MouseEvent e) {
		delegate.mousePressed(e);
	}
	public void mouseReleased(MouseEvent e) {
		// The selected value is cast to SummaryItem, so the list must hold only SummaryItem
		// values. A null selection always lets the release through.
		Object item = SummaryList.getList(list).getSelectedValue();
		if (item != null && SummaryItem.getSelectionType((SummaryItem)item) == SummaryPanel.SelectionType.HEADER) {
			return;
		}
		delegate.mouseReleased(e);
	}

}
