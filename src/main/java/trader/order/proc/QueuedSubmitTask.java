package trader.order.proc;

import javax.swing.SwingUtilities;

import jclient.OrderT;

import jutils.StringUtils;

/**
 * A child order's turn in the submit queue: its routing runs on the event thread, and the queue
 * waits for it, so children go out in order.
 */
class QueuedSubmitTask implements Runnable
{
    final OrderSubmitter owner;
    final OrderT order;
    final OrderContext context;
    final SubmitCallback callback;
    final String label;

    /** @param label the log name of the task; null for the order's description */
    QueuedSubmitTask(OrderSubmitter owner, OrderT order, OrderContext context, SubmitCallback callback, String label)
    {
        this.owner = owner;
        this.order = order;
        this.context = context;
        this.callback = callback;
        this.label = label;
    }

    public void run()
    {
        StringUtils.log("Submitting queued order " + (label != null ? label : order.getDescription()));
        try {
            SwingUtilities.invokeAndWait(new SubmitTask(owner, context, callback));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            StringUtils.logException(e);
        }
    }
}
