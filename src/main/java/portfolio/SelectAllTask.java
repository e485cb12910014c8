/*
 * Final step of the focus chain: it selects all the text in the component, which FocusTask queues
 * only for text fields.
 */
package portfolio;

import javax.swing.JTextField;

class SelectAllTask implements Runnable {
    final FocusTask task;

    SelectAllTask( FocusTask focustask ) {
        task = focustask;
    }

    public void run() {
        ((JTextField)task.component).selectAll();
    }
}
