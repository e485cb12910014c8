package feature.adjustments;

import feature.mt.shared.history.History;

/**
 * A section of a history response: the tag line that starts it and what its lines add to the
 * history.
 */
abstract class StateHandler {
    private final String tag;

    StateHandler(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public abstract void apply(History history, String message);
}
