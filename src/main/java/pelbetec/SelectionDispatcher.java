/*
 * Selection callback that does not handle a selection on the calling thread; it queues a
 * SelectionDispatchTask on the Swing event thread.
 */
package pelbetec;

import javax.swing.SwingUtilities;

import pelbetec.selection.Selection;
import pelbetec.selection.SelectionCallback;

import trader.common.hotkey.HotkeyHandler;

class SelectionDispatcher implements SelectionCallback {

    public void dispatch(HotkeyHandler handler, Selection selection) {
        SwingUtilities.invokeLater(new SelectionDispatchTask(this,
                handler, selection));
    }
}
