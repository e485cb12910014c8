/*
 * State handler for the fill section of a response: each line is parsed with the fill columns and
 * appended to the history's fills, and lines that parse to null are dropped.
 */
package feature.adjustments;

final class FillStateHandler extends StateHandler {
     FillStateHandler() {
        super(feature.mt.shared.history.RecordType.FILL.getTag());
    }

    @Override
    public void apply(feature.mt.shared.history.History history, String message) {
        feature.mt.shared.history.HistoryRecord record = feature.mt.shared.history.HistoryRecord.parse(message, feature.mt.shared.history.RecordType.FILL.getColumns());
        if (record != null) {
            history.getFills().add(record);
        }
    }
}
