/*
 * Handles the TDASH response: a non-empty topic list is sorted with the session's default name
 * first when StringUtils.f accepts that name, and each topic is added to the controller's transfer
 * model. An empty list, or any reported error, logs the reason and falls back to the controller's
 * fixed index sources.
 */
package feature.customerpanel;

import java.util.Collections;
import java.util.Iterator;

import jclient.BaseFrame;
import jclient.ClientConfig;

import jsecdef.NewsTopicItem;
import jsecdef.Response;
import jsecdef.ResponseHandler;
import jsecdef.TopicList;

import jutils.StringUtils;

class DefaultEntryResolver implements ResponseHandler
{

	public String getRequestName()
	{
		return "TDASH";
	}

	public void process(Response response, ClientConfig session, BaseFrame f)
	{

		TopicList core = response.b();
		if(core.size() > 0)
		{
			String defaultName = CustomerPanelController.sessionOf(owner).Rd().J();
			if(StringUtils.f(defaultName))
				Collections.sort(core, new DefaultEntryComparator(this, defaultName));
			for(Iterator it = core.iterator(); it.hasNext();)
			{
				EntryUtils.a((NewsTopicItem) it.next(), CustomerPanelController.transferModelOf(owner));
				if(ClientGlobals.skipChecks)
					return;
			}
			if(!ClientGlobals.skipChecks)
				return;
		}
		// With skipChecks false, only an empty list reaches this line, so the fallback sources are
		// added instead of topics.
		reportError(session, "empty response");
	}

	public void reportError(ClientConfig clientconfig, String s)
	{
		StringUtils.n((new StringBuilder()).append("Unable to resolve default entry to dashboard, reason:").append(s).toString());
		CustomerPanelController.addDefaultSourcesOf(owner);
	}

	final CustomerPanelController owner;

	DefaultEntryResolver(CustomerPanelController customerpanelcontroller)
	{
		super();
		owner = customerpanelcontroller;
	}
}
