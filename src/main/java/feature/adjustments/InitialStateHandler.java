package feature.adjustments;

import feature.mt.shared.history.History;
import feature.mt.shared.history.Segment;

/**
 * The first section of a history response: its segments, one "id,start,end" line each (days as
 * yyyyMMdd, "-1" when undefined). Other lines are dropped.
 */
final class InitialStateHandler extends StateHandler {
    static final String TAG = "SEGMENTS";

    InitialStateHandler() {
        super(TAG);
    }

    @Override
    public void apply(History history, String message) {
        String[] parts = message.split(",", -1);
        if (parts.length == 3) {
            history.getSegments().add(new Segment(parts[0].trim(), parts[1].trim(), parts[2].trim()));
        }
    }
}
