/*
 * Line-driven state machine that assembles a History from a tagged response. A line equal to a
 * handler's tag makes that handler current, and every other line goes to it to be parsed into this
 * instance's history. Data lines that arrive before any tag are logged as errors, and the handler
 * array is static, shared by all instances.
 */
package feature.adjustments;

import jutils.StringUtils;

import twslaunch.jutils.LineHandler;

public class ResponseHandler implements LineHandler {

    private static final StateHandler[] handlers = new StateHandler[]{
        new InitialStateHandler(),
        new TradeStateHandler(),
        new FillStateHandler(),
        new OrderStateHandler(),
        new IdleStateHandler()
    };
    private final feature.mt.shared.history.History history = new feature.mt.shared.history.History();
    private StateHandler currentHandler;
    public static boolean useFastPath;

    public feature.mt.shared.history.History getHistory() {
        return history;
    }

    @Override
    public void handleLine(String message) {
        // Tag lines are consumed here and never parsed as data; the first handler whose tag
        // matches wins.
        for (int i = 0; !useFastPath && i < handlers.length; i++) {
            StateHandler handler = handlers[i];
            String tag = handler.getTag();
            if (StringUtils.areEqual(message, tag)) {
                currentHandler = handler;
                return;
            }
        }
        if (!useFastPath && currentHandler != null) {
            currentHandler.apply(history, message);
        } else {
            // Also reached for every line while useFastPath is on, since both the tag loop and the
            // apply branch are skipped.
            message = "Invalid response recieved, state not set :" + message;

            StringUtils.logError(message);
        }
    }
}
