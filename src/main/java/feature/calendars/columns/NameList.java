/*
 * Raw list of CallInfo entries that accepts only entries with a non-empty affiliation, and renders
 * them as the name followed by the affiliation in parentheses.
 */
package feature.calendars.columns;

import feature.calendars.content.data.CallInfo;

import java.util.ArrayList;
import java.util.Iterator;

import jutils.StringUtils;

/**
 * Specialized list
 */
@SuppressWarnings({"unchecked"})
class NameList extends ArrayList
{
	NameList()
	{
	}

	public boolean addIfNamed(CallInfo info)
	{
		// Because of the short-circuit, add runs only when the affiliation is non-empty.
		// ArrayList.add returns true, so the result tells whether the entry was stored.
		boolean result = StringUtils.isNotEmpty(info.getAffiliation()) && add(info);
		return result;
	}

	public String formatNames()
	{
		StringBuilder result = new StringBuilder();
		for (Iterator<CallInfo> i = this.iterator(); i.hasNext(); )
		{
			CallInfo info = i.next();
			// Entries are appended in list order; for example, name A with affiliation B gives "A
			// (B)".
			result.append(info.getName()+" (" +info.getAffiliation()+")");
		}
		return result.toString();
	}
	
}
