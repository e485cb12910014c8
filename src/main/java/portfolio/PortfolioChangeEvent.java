/*
 * Change event raised by a Portfolio, which is its source. It carries the event type, the affected
 * position and an amount. The amount defaults to 0.0 with the three-argument constructor. Account
 * and quantity are derived from the source and the amount rather than stored.
 */
package portfolio;

import javax.swing.event.ChangeEvent;

import jalrotor.Account;

import app.portfolio.Portfolio;
import app.portfolio.Position2;

public class PortfolioChangeEvent extends ChangeEvent implements Cloneable {

	private final Position2 position;
	private final PortfolioChangeEvent$EventType type;
	private final double amount;

	public PortfolioChangeEvent$EventType getType() {
		return type;
	}

	public Position2 getPosition() {
		return position;
	}

	public Account getAccount() {
		// The cast holds for events built by these constructors, since both take a Portfolio as
		// the source.
		Portfolio portfolio = (Portfolio) getSource();
		return portfolio.getAccount();
	}

	public int getQuantity() {
		return Position2.toQuantity(amount);
	}

	public double getAmount() {
		return amount;
	}

	public PortfolioChangeEvent(Portfolio plf, PortfolioChangeEvent$EventType type, Position2 p) {
		this(plf, type, p, 0.0);
	}

	public PortfolioChangeEvent(Portfolio plf, PortfolioChangeEvent$EventType type, Position2 p, double amount) {
		super(plf);
		this.type = type;
		this.position = p;
		this.amount = amount;
	}

	/**
	 * ADD and REMOVE always count as new. MODIFY counts only when Position2.isUnchanged returns
	 * false for the contract, the event amount and the position's current amount. Every other type
	 * returns false.
	 */
	public boolean isNewPosition() {
		if (type == PortfolioChangeEvent$EventType.s_ADD || type == PortfolioChangeEvent$EventType.s_REMOVE) {
			return true;
		}
		if (type == PortfolioChangeEvent$EventType.s_MODIFY) {
			return !Position2.isUnchanged(position.getContract(), amount, position.getPositionAmount());
		}
		return false;
	}

	@Override
	public String toString() {
		return type + " " + position + " " + amount;
	}

}
