/*
 * Second step of the editor focus chain: it requests focus for the editor and, for text fields
 * only, queues a further task that selects all the text.
 */
package portfolio;

import java.awt.Component;

import javax.swing.JTextField;

import jutils.StringUtils;

class FocusTask implements Runnable {
    final Component component;
    final EditorFocusTask task;

    FocusTask( EditorFocusTask editorfocustask, Component component1 ) {
        task = editorfocustask;
        component = component1;
    }

    public void run() {
        component.requestFocus();
        if( component instanceof JTextField ) {
            StringUtils.invokeLater( new SelectAllTask( this ) );
        }
    }
}
