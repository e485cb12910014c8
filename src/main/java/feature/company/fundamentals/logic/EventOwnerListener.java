/*
 * Passes state events of type 1 to FundamentalsOwner.onRecordChanged for its owner and ignores
 * every other event type.
 */
package feature.company.fundamentals.logic;

class EventOwnerListener implements StateListener {

    final FundamentalsOwner owner;

    EventOwnerListener(FundamentalsOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(StateEvent event) {
        if (event.getType() == 1) {
            FundamentalsOwner.onRecordChanged(this.owner);
        }
    }
}
