/*
 * Raw list of CallInfo entries that accepts only entries with a non-empty URL, and renders each as
 * "URL:", the name, the description in parentheses, a comma and the URL.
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
class UrlList extends ArrayList
{
	UrlList()
	{
	}

	public boolean addIfHasUrl(CallInfo info)
	{
		// ArrayList.add returns true, so the result tells whether the entry was stored.
		boolean result = StringUtils.isNotEmpty(info.getUrl()) && add(info);
		return result;
	}

	public String formatUrls()
	{
		StringBuilder result = new StringBuilder();
		for (Iterator<CallInfo> i = this.iterator(); i.hasNext(); )
		{
			CallInfo info = i.next();
			// Entries are appended in list order; for example, name N, description D and URL U
			// give "URL:N (D),U".
			result.append("URL:" +info.getName()+" (" +info.getDescription()+ ")" +"," +info.getUrl());
		}
		return result.toString();
	}
}
