/*
 * Abstract base for tags bound to one bond type, without snapshot support. It passes the bond
 * type's id and Integer.MAX_VALUE to TorleRelBase, keeps the bond type for subclasses and resolves
 * exchange names through it.
 */
package torlerel;

import feature.ctt.BondTypeManager$BondType;

import jclient.Record;

public abstract class BondTorleRelTag extends TorleRelBase {

	private final BondTypeManager$BondType bondType;

	@Override
	public boolean supportsSnapshot() {
		return false;
	}

	protected String getExchange() {
		return bondType.exchange();
	}

	protected BondTypeManager$BondType getBondType() {
		return bondType;
	}
	
	public BondTorleRelTag(int tickTagType, String tagName, BondTypeManager$BondType bondType) {
		super(tickTagType, bondType.id(), Integer.MAX_VALUE, tagName);
		this.bondType = bondType;
	}

	@Override
	public String getExchangeName(Record record) {
		return bondType.translateExchange(record);
	}
}
