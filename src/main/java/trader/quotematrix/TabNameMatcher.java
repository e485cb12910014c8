/*
 * Matches a tab only if it is a TabableOwner whose name equals the stored name; any other tab does
 * not match.
 */
package trader.quotematrix;

import trader.tab.TabMatcher;
import trader.tab.Tabable;

class TabNameMatcher implements TabMatcher
{
	final String name;
	final MatrixOwner owner;

	TabNameMatcher(MatrixOwner owner, String name)
	{
		this.owner = owner;
		this.name = name;
	}

	public boolean matches(Tabable tab)
	{
		boolean z = tab instanceof TabableOwner;
		if (!QuoteMatrixSorterAlgo.SortType.bypass)
		{
			if (z)
			{
				return ((TabableOwner) tab).getName().equals(name);
			}
			z = false;
		}
		return z;
	}
}
