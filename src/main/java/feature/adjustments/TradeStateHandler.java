/*
 * State handler for the trade section: each line after the trade tag is parsed with the trade
 * columns and appended to the history's trades, and a null parse result adds nothing.
 */
package feature.adjustments;

final class TradeStateHandler extends StateHandler {
     TradeStateHandler() {
        super(feature.mt.shared.history.RecordType.TRADE.getTag());
    }

    @Override
    public void apply(feature.mt.shared.history.History history, String message) {
        feature.mt.shared.history.HistoryRecord record = feature.mt.shared.history.HistoryRecord.parse(message, feature.mt.shared.history.RecordType.TRADE.getColumns());
        if (record != null) {
            history.getTrades().add(record);
        }
    }
}
