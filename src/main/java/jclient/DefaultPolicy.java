/*
 * Policy state that ignores the order and the pending flag and moves straight to the plain
 * rejected, accepted or cancelled state for the matching event.
 */
package jclient;

class DefaultPolicy extends PolicyState {
    DefaultPolicy(String actionCommand) {
        super(actionCommand);
    }

    @Override
    PolicyState onReject(FixOrder order, boolean inclFixPending) {
        return PolicyState.rejected();
    }

    @Override
    PolicyState onAccept(FixOrder order, boolean inclFixPending) {
        return PolicyState.accepted();
    }

    @Override
    PolicyState onCancel(FixOrder order, boolean inclFixPending) {
        return PolicyState.cancelled();
    }
}
