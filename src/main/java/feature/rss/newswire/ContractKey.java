/*
 * Wraps a Record for use as a set or map key: hash and equality come from the record alone, and
 * the mutable flag plays no part in either.
 */
package feature.rss.newswire;

import jclient.Record;

import jutils.StringUtils;

public class ContractKey
{
	private final Record tick;
	private boolean flag;

	public Record getTick()
	{
		return tick;
	}

	public boolean isFlag()
	{
		return flag;
	}

	public void setFlag(boolean flag)
	{
		this.flag = flag;
	}

	public ContractKey(final Record tick)
	{
		this.tick = tick;
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		// A null tick makes this throw a NullPointerException, so keys must be built from real
		// records.
		result = prime * result + (tick.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null)
		{
			return false;
		}
		if (!(obj instanceof ContractKey))
		{
			return false;
		}
		ContractKey other = (ContractKey) obj;
		return StringUtils.equal(tick, other.tick);
	}
}
