/*
 * Tab entry for a TabableWindow that keeps its NewswireTabPanel owner and reports no children,
 * returning null rather than an empty list.
 */
package feature.rss.newswire;

import java.util.List;

import feature.rss.tabable.TabableEntry;
import feature.rss.tabable.TabableWindow;

class TabableNewswireEntry extends TabableEntry
{
	final NewswireTabPanel owner;

	TabableNewswireEntry(NewswireTabPanel owner, TabableWindow tab)
	{
		super(tab);
		this.owner = owner;
	}

	@Override
	public List getChildren()
	{
		return null;
	}
}
