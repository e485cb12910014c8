package trader.order.proc;

/**
 * Continues or stops the submission of an order once a step of its checks is answered.
 */
public interface SubmitCallback
{
    /** The step passed: the submission goes on (the last callback transmits the order). */
    void proceed();

    /** The step refused the order: it is not transmitted. */
    void cancel();
}
