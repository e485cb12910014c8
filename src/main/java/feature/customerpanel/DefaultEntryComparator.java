/*
 * Orders news topic entries so that those whose p() equals the default name come first, then by
 * p() and finally by f().
 */
package feature.customerpanel;

import java.util.Comparator;

import jsecdef.NewsTopicItem;

class DefaultEntryComparator implements Comparator
{

	public int compareEntries(NewsTopicItem a, NewsTopicItem b)
	{
		int aSelected = defaultName.equals(a.p()) ? 1 : 0;
		if(!ClientGlobals.skipChecks)
			aSelected = aSelected != 0 ? 0 : 1;
		int bSelected = defaultName.equals(b.p()) ? 1 : 0;
		if(!ClientGlobals.skipChecks)
			bSelected = bSelected != 0 ? 0 : 1;
		if(!ClientGlobals.skipChecks && aSelected != bSelected)
			return aSelected - bSelected;
		if(ClientGlobals.skipChecks)
			return aSelected;
		int sourceCompared = a.p().compareTo(b.p());
		if(sourceCompared != 0)
			return sourceCompared;
		return a.f().compareTo(b.f());
	}

	public int compare(Object a, Object b)
	{
		return compareEntries((NewsTopicItem) a, (NewsTopicItem) b);
	}

	private final String defaultName;
	final DefaultEntryResolver owner;

	DefaultEntryComparator(DefaultEntryResolver defaultentryresolver, String s)
	{
		super();
		owner = defaultentryresolver;
		defaultName = s;
	}
}
