/*
 * Watches one FixOrder for the exercise panel and reacts once to its final state. A fill adds the
 * contract to the position model for a buy, or removes it for a sell, and then sets the progress
 * step to 6. A rejection or cancellation sets the step to 7 and raises an
 * OperationFailedException. That exception is caught in the same method and passed to the
 * callback, or logged when there is no callback. Other states leave the observer attached for
 * later updates.
 */
package trader.exercise;

import jalrotor.def.AccountSpec;

import java.util.Observable;
import java.util.Observer;

import jclient.FixOrder;

import jextend.ErrorHandler;
import jextend.OperationFailedException;

import jfix.FixOrderState;

import jutils.StringUtils;

import trader.exercise.data.ExerciseRequest;
import trader.exercise.data.ExerciseStep;

class FixOrderObserver implements Observer {
	final ExercisePanel owner;
	final boolean isBuy;
	final int conId;
	final ExerciseRequest dataSource;
	final AccountSpec account;
	final ExerciseStep progress;
	final ErrorHandler callback;

	FixOrderObserver(ExercisePanel _this, boolean isBuy, int conId, ExerciseRequest dataSource, AccountSpec account, ExerciseStep progress,
			ErrorHandler callback) {
		this.owner = _this;
		this.isBuy = isBuy;
		this.conId = conId;
		this.dataSource = dataSource;
		this.account = account;
		this.progress = progress;
		this.callback = callback;
	}

	@Override
	public void update(Observable o, Object arg) {
		try {
			// The update argument is expected to be the observed FixOrder.
			FixOrder order = (FixOrder) arg;
			FixOrderState state = order.getState();
			if (state == FixOrderState.FILLED)
			{
				// Detaching first means a later notification cannot apply the same fill twice.
				order.removeObserver(this);
				if (this.isBuy)
					ExercisePanel.ownerOf(owner).getPositionModel().addPosition(conId, dataSource, account);
				else {
					ExercisePanel.ownerOf(owner).getPositionModel().removePosition(conId, dataSource, account);
				}
				this.progress.setStatus(6);
			} else if ((state == FixOrderState.REJECTED) || (state == FixOrderState.CANCELLED)) {
				order.removeObserver(this);
				this.progress.setStatus(7);
				// Thrown only to reach the catch below, which routes it to the error callback.
				throw new OperationFailedException(this.progress.toString() + " failed.");
			}
		} catch (OperationFailedException e) {
			if (this.callback != null)
				this.callback.handle(e);
			else {
				StringUtils.logException(e);
			}
		}
	}

}
