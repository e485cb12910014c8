/*
 * Routes model state events to an InfoLabel. Id 0x2a calls onMdChanged, id 0x1 calls onEcChanged,
 * and any other id is ignored.
 */
package feature.company.fundamentals.logic;

class MdEventListener implements StateListener {

    final InfoLabel label;

    MdEventListener(InfoLabel label) {

        this.label = label;
    }

    public void onEvent(StateEvent event) {

        if (event.getId() == 0x2a) {
            label.onMdChanged();
        } else if (event.getId() == 0x1) {
            label.onEcChanged();
        }
    }
}
