/*
 * State handler for the order section: ResponseHandler passes each line after the order tag here,
 * where it is parsed with the order columns and added to the orders unless parsing yields null.
 */
package feature.adjustments;

final class OrderStateHandler extends StateHandler {
     OrderStateHandler() {
        super(feature.mt.shared.history.RecordType.ORDER.getTag());
    }

    @Override
    public void apply(feature.mt.shared.history.History history, String message) {
        feature.mt.shared.history.HistoryRecord record = feature.mt.shared.history.HistoryRecord.parse(message, feature.mt.shared.history.RecordType.ORDER.getColumns());
        if (record != null) {
            history.getOrders().add(record);
        }
    }
}
