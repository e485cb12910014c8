/*
 * Handler for the idle tag; lines received in this state are ignored and leave the history
 * unchanged.
 */
package feature.adjustments;

final class IdleStateHandler extends StateHandler {
     IdleStateHandler() {
        super(feature.mt.shared.history.RecordType.IDLE.getTag());
    }

    @Override
    public void apply(feature.mt.shared.history.History ordersHistory, String message) {
    }
}
