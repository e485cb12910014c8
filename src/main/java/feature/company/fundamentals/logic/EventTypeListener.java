/*
 * Dispatches state events for a selector panel by type. Type 1 calls onEcChanged, type 30 resets
 * the selected type from the owner's settings, and type 60 reloads the panel.
 */
package feature.company.fundamentals.logic;

import feature.company.fundamentals.types.FundamentalsType;

class EventTypeListener implements StateListener {

    final FundamentalsSelectorPanel owner;

    EventTypeListener(FundamentalsSelectorPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(final StateEvent event) {
        if (event.getType() == 1) {
            this.owner.onEcChanged();
        }
        if (event.getType() == 30) {
            // Reads the stored value for the FundamentalsType.DEFAULT key, and the cast requires
            // the settings to hold a FundamentalsType there.
            this.owner.setSelectedType((FundamentalsType) FundamentalsSelectorPanel.getOwner(this.owner)
                    .getController().getSettings().getValue(FundamentalsType.DEFAULT));
        }
        if (event.getType() == 60) {
            FundamentalsSelectorPanel.reload(this.owner);
        }
    }
}
