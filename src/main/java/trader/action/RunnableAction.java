/*
 * Unnamed Swing action that runs its task on the calling thread each time it fires, ignoring the
 * event.
 */
package trader.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * An action that runs a task.
 */
public class RunnableAction extends AbstractAction implements TaskAction {

    /**
     * Transient, so it is not serialized with the action.
     */
    private final transient Runnable task;

    public RunnableAction(Runnable task) {
        this.task = task;
    }

    public void actionPerformed(ActionEvent e) {
        task.run();
    }
}
