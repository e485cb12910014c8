/*
 * Accepts a page only if it is, by identity, the page of the owning focus task's table.
 */
package trader.quotematrix;

import jclient.Page;
import jclient.PageFilter;

class PageMatcher implements PageFilter
{
	final FocusRequestTask owner;

	PageMatcher(FocusRequestTask owner)
	{
		this.owner = owner;
	}

	public boolean accept(Page page)
	{
		return page == this.owner.owner.table.page();
	}
}
