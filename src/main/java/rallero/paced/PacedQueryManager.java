/*
 * Queues XML queries and sends them one at a time, with no more than maxActiveQueries in flight
 * and sends paced by a Pacer whose permit callback pulls the next query. Callers register
 * listeners through submitRequest or enqueue. Queries wait in sortedQueries ordered by id, move
 * into activeQueryIds when sent, and are looked up in queriesById when a reply, response, cancel
 * or routing failure arrives. Completions release a pacer permit and pass the parsed result or an
 * error to the listeners stored for that query. Subclasses supply response parsing, the failure
 * sentinel, sending and cancelling.
 */
package rallero.paced;

import solleza.xml.CancelQuery;
import solleza.xml.ListOfQueries;
import solleza.xml.Message;
import solleza.xml.Query;
import solleza.xml.QueryResponse;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import jclient.ClientConfig;

import jfix.FixConstants;

import rallero.ConnectionManager;

import jutils.StringUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import twslaunch.jutils.thread.Pacer;

public abstract class PacedQueryManager implements ConnectionManager
{
	/**
	 * Byte pattern searched for by extractPayload: the field separator followed by the text 95=,
	 * so a match index points at the separator itself.
	 */
	private static final byte[] paramPrefix = (FixConstants.FIELD_SEPARATOR + "95" + "=").getBytes();
	private static final String QUERY_FAILED_MESSAGE = "Query failed";
	
	/**
	 * Queries waiting to be sent, keyed by query id; the TreeMap keeps ids in string order, so
	 * sendNextBatch always takes the smallest waiting id first.
	 */
	private final Map sortedQueries;
	/**
	 * Ids of queries sent and not yet answered, cancelled or failed; its size is what
	 * sendNextBatch compares with maxActiveQueries.
	 */
	private final List activeQueryIds;
	/**
	 * Every known query by id, whether waiting or active; persistent queries stay here after their
	 * responses.
	 */
	private final Map queriesById;
	/**
	 * Listener lists keyed by the request object given to submitRequest rather than by id, so
	 * equal requests share one list and one query.
	 */
	private final Map listenersByQueryId;
	private final DocumentBuilder xmlParser;
	private final Pacer pacer;
	private final int maxActiveQueries;	

	public static ClientConfig getDefault()
	{
		return ClientConfig.getInstance();
	}

	public void onStart()
	{
	}

	public void setPaceInterval(int interval)
	{
	}

	public void onStop()
	{
	}

	protected abstract QueryResponse parseQueryResponse(Element doc);

	protected abstract Object parseResponse(PacedRequest pendingQuery, QueryResponse queryResponse, byte[] bytes) throws Exception;

	protected abstract void sendQueries(List queries);

	protected abstract void cancelQueries(List queries);

	public PacedQueryManager(int maxActiveQueries, int paceInterval)
	{
		sortedQueries = Collections.synchronizedMap(new TreeMap());
		activeQueryIds = Collections.synchronizedList(new ArrayList());
		queriesById = Collections.synchronizedMap(new HashMap());
		listenersByQueryId = Collections.synchronizedMap(new HashMap());		
		this.maxActiveQueries = maxActiveQueries;
		
		// Each available permit runs sendNextBatch, which sends at most one waiting query;
		// handleReply, handleResponse and cancelRequest hand permits back.
		pacer = Pacer.create(paceInterval, new Pacer.IPermitListener() {

			public void onPermitAvailable() {
				
				sendNextBatch();	
			}
		});

		try
		{
			final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// refuse DTDs so that external entities are never resolved
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			xmlParser = factory.newDocumentBuilder();
		}
		catch (ParserConfigurationException e)
		{
			StringUtils.logException(e);
			throw new RuntimeException(e);
		}

	}

	public void shutdown()
	{
		pacer.stop();
	}

	/**
	 * @return The assigned queryId, or null if the request is already pending.
	 */
	protected String submitRequest(PendingQuery request, ResponseListener listener)
	{
		// The lookup and insert happen under one lock, so two callers with equal requests cannot
		// both create a list; the second joins the first list and gets null.
		synchronized (this)
		{
			final List listeners = (List) listenersByQueryId.get(request);

			if (listeners != null)
			{
				listeners.add(listener);
				return null;
			}
			else
			{
				final List list = Collections.synchronizedList(new ArrayList());
				list.add(listener);
				listenersByQueryId.put(request, list);
			}
		}

		// enqueue runs outside the lock and may also return null when an equal query is already
		// stored.
		return enqueue(request);
	}
	
	/**
	 * An active query is cancelled remotely through a one-element cancel list, while a waiting one
	 * is simply dropped from sortedQueries. In every branch a permit is released, even for an
	 * unknown id, and any listeners found get onError with Request Canceled.
	 */
	protected void cancelRequest(String queryId)
	{
		PendingQuery query = (PendingQuery) queriesById.get(queryId);
		
		if (query != null)
		{
			if (activeQueryIds.remove(queryId))
			{
				CancelQuery cancelQuery = query.createCancelQuery();

				List cancelQueries = new ArrayList();
				cancelQueries.add(cancelQuery);

				cancelQueries(cancelQueries);
			}
			else
			{
				sortedQueries.remove(queryId);
			}
		}
		else
		{
			sortedQueries.remove(queryId);
		}
		
		queriesById.remove(queryId);
		
		if (query != null)
		{
			final List listeners = (List) listenersByQueryId.remove(query.getKey());
			
			if (listeners != null)
			{
				for (Iterator itor = listeners.iterator(); itor.hasNext();)
				{
					final ResponseListener listener = (ResponseListener) itor.next();
					listener.onError("Request Canceled");
				}

				releasePermit();
			}
			else
			{
				releasePermit();				
			}
		}
		else
		{
			releasePermit();
		}		
	}

	private void releasePermit()
	{
		pacer.release();		
	}

	private Element parseXml(String xml) throws SAXException, IOException
	{
		// The string is parsed as characters, so no charset is applied to it.
		final InputSource is = new InputSource(new StringReader(xml));
		final Document doc = xmlParser.parse(is);
		return doc.getDocumentElement();
	}

	/**
	 * The requestor object itself is handed to listeners as the result. The query leaves the
	 * active set and id map before dispatch, so a second reply with the same id is logged as
	 * unknown.
	 */
	protected void handleReply(Object requestor, String xml, byte[] bytes)
	{
		try
		{
			final QueryResponse response = parseQueryResponse(parseXml(xml));
			String id = response.getQueryId();

			PendingQuery query = null;

			if (activeQueryIds.remove(id))
			{
				query = (PendingQuery) queriesById.remove(id);
			}

			// The permit is released even for an unknown id, and before any listener runs.
			releasePermit();

			if (query == null)
			{
				StringUtils.log("Unknown queryId: " + id);
				return;
			}
	
			try
			{
				// The wrapper keeps the id but reports no error text, so dispatchResponse never
				// treats a reply as stopped.
				dispatchResponse(requestor, new QueryResponse() {
					@Override
					public String getErrorText()
					{
						return null;
					}

					@Override
					public String getQueryId()
					{
						return response.getQueryId();
					}
				}, query);
			}
			catch (Exception e)
			{
				StringUtils.logError("Error reply(" + query + "): " + xml, e);
			}
		}
		catch (Exception e)
		{
			// Failures in XML parsing or parseQueryResponse end here with only a log line and no
			// listener call.
			StringUtils.log("Unknown XML Response");
		}
	}

	protected void handleResponse(String xml, byte[] bytes)
	{
		try
		{
			final QueryResponse response = parseQueryResponse(parseXml(xml));
			final String id = response.getQueryId();

			PendingQuery query = null;

			// Persistent queries stay active and registered so later responses with the same id
			// still find them; other queries are removed on their first response.
			if (activeQueryIds.contains(id))
			{
				query = (PendingQuery) queriesById.get(id);
				
				if (query == null)
				{
					activeQueryIds.remove(id);
				}
				else
				if (!query.isPersistent())
				{
					queriesById.remove(id);
					activeQueryIds.remove(id);
				}
			}

			releasePermit();

			if (query == null)
			{
				StringUtils.log("Unknown queryId: " + id);
				return;
			}
	
			// With non-empty error text, result parsing is skipped and dispatchResponse reports
			// that text through onError.
			if (StringUtils.isNotEmpty(response.getErrorText()))
			{
				dispatchResponse(getFailureValue(), response, query);
				return;
			}

			Object result;

			try
			{
				// If parseResponse throws, the error is only logged and no listener is called.
				result = parseResponse(query, response, bytes);
			}
			catch (Exception e)
			{
				StringUtils.logError("Error reply(" + query + "): " + xml, e);
				return;
			}

			try
			{
				dispatchResponse(result, response, query);
			}
			catch (Exception e)
			{
				StringUtils.logError("Error reply(" + query + "): " + xml, e);
			}
		}
		catch (Exception e)
		{
			StringUtils.log("Unknown XML Response");
		}
	}

	/**
	 * Persistent queries keep their listeners for later responses; other queries take them out of
	 * the map, so each listener of a one-shot query hears at most once. A copy of the list is
	 * iterated, so listeners joining during the loop do not disturb it. Example: error text
	 * present gives onError with that text; the failure value with no error text gives onError
	 * with Query failed; anything else goes to onResponse.
	 */
	protected void dispatchResponse(Object result, QueryResponse response, PendingQuery query)
	{
		List listeners = null;
		
		if (query.isPersistent())
		{
			listeners = (List) listenersByQueryId.get(query);
		}
		else
		{
			listeners = (List) listenersByQueryId.remove(query);
		}
		
		if (listeners != null)
		{
			final boolean stopped = StringUtils.isNotEmpty(response.getErrorText());
				
			for (Iterator itor = new ArrayList(listeners).iterator(); itor.hasNext();)
			{
				final ResponseListener listener = (ResponseListener) itor.next();
	
				if (result == getFailureValue() || stopped)
				{
					listener.onError(stopped ? response.getErrorText() : QUERY_FAILED_MESSAGE);
				}
				else
				{				
					notifyListener(listener, result, false);
				}
			}
		}
	}
	
	/**
	 * The failure value is compared by identity. getResults picks onResult over onResponse;
	 * dispatchResponse always passes false.
	 */
	protected void notifyListener(ResponseListener listener, Object result, boolean getResults)
	{
		if (result == getFailureValue())
		{
			listener.onError(QUERY_FAILED_MESSAGE);
		}
		else
		{		
			if (getResults)
			{
				listener.onResult(result);
			}
			else
			{
				listener.onResponse(result);
			}
		}		
	}	

	protected abstract Object getFailureValue();

	protected Query buildQuery(PendingQuery pendingQuery)
	{
		return pendingQuery.createQuery();
	}
	
	/**
	 * @return The queryId, or null if the query is already queued
	 */
	public String enqueue(PendingQuery pendingQuery)
	{
		String queryId = null;

		// Queues the request in 'sortedQueries' and then tries to send it. If the max active request is reached, it stays queued
		// for future submission
		synchronized (sortedQueries)
		{
			// containsValue compares with equals across all stored queries, so an equal query
			// already waiting or active is not queued again and null is returned, though
			// sendNextBatch still runs.
			if (!queriesById.containsValue(pendingQuery))
			{
				final Query query = buildQuery(pendingQuery);

				// queriesById is filled before sortedQueries inside the lock sendNextBatch also
				// takes, so any id that gets sent can already be resolved.
				queriesById.put(query.getQueryId(), pendingQuery);
				sortedQueries.put(query.getQueryId(), query);

				queryId = query.getQueryId();
			}
		}

		// Tries to send straight away; if maxActiveQueries is reached the query waits for a later
		// permit.
		sendNextBatch();
			
		return queryId;
	}

	private void sendNextBatch()
	{
		final ListOfQueries listOfQueries = new ListOfQueries();

		synchronized (sortedQueries)
		{
			// If we're not exceeding our configured max active requests, take the next pending query in key order
			// and send it
			if (activeQueryIds.size() < maxActiveQueries && !sortedQueries.isEmpty())
			{
				final String nextQueryId = (String) sortedQueries.keySet().iterator().next();
				// The id becomes active inside the lock and before sending, so a concurrent size
				// check already counts it.
				activeQueryIds.add(nextQueryId);
				listOfQueries.add((Query) sortedQueries.remove(nextQueryId));
			}
		}

		if (!listOfQueries.isEmpty())
		{
			sendQueries(listOfQueries);
		}
	}

	public static byte[] extractPayload(byte[] fullResponse)
	{
		byte[] payload = null;
		
		try
		{

			StringBuffer sizeStr = new StringBuffer();

			// index is where the separator of the prefix starts, or -1, in which case payload
			// stays null.
			int index = indexOf(fullResponse, paramPrefix);

			int state = 0;
			int size = 0;

			if (index != -1)
			{
				// the size is read between the first '=' and the next separator; the payload starts after the third delimiter
				int i = index + 1;

				// state counts delimiters, either = or the separator, starting just after the
				// separator: the = of the prefix makes 1, digits are collected at 1, the next
				// delimiter makes 2 and the one after makes 3. The loop then stops with i just
				// past that third delimiter. Example: separator, 95=5, separator, 96=hello gives
				// size 5 and copies hello.
				for (; i < fullResponse.length && state < 3; i++)
				{
					byte c = fullResponse[i];

					boolean stateCompleted = ((c == '=') || (c == FixConstants.FIELD_SEPARATOR_BYTES[0]));

					if (state == 1 && !stateCompleted)
					{
						sizeStr.append((char) fullResponse[i]);
					}

					if (stateCompleted)
					{
						state++;
					}
				}

				// An empty or non-numeric size, or too few bytes after the third delimiter,
				// throws; the exception is logged and null is returned.
				size = Integer.parseInt(sizeStr.toString());

				payload = new byte[size];
				System.arraycopy(fullResponse, i, payload, 0, size);

			}

		}
		catch (Exception e)
		{
			StringUtils.log("Erro parsing bytes" + e);
		}

		return payload;
	}

	/**
	 * Returns the first start position where every pattern byte matches, or -1. The outer loop
	 * stops once j holds a match, and start positions run up to data.length - pattern.length - 1.
	 */
	private static int indexOf(byte[] data, byte[] pattern)
	{
		int j = -1;

		for (int i = 0; i < data.length - pattern.length; i++)
		{
			if (j != -1)
			{
				break;
			}

			j = i;

			for (int k = 0; k < pattern.length; k++)
			{
				if (!(pattern[k] == data[i + k]))
				{
					j = -1;
					break;
				}

			}
		}

		return j;
	}

	public void onNoRoute(List messages)
	{
		for (Iterator itor = messages.iterator(); itor.hasNext();)
		{
			final Message message = (Message) itor.next();
			
			// Each message's query is failed with the reason No Route Found.
			failRequest(message.getQueryId(), "No Route Found");			
		}
	}

	/**
	 * Only an id that is still active is removed from the maps; its listeners, if any, get
	 * onFailure rather than onError.
	 */
	protected void failRequest(String id, String failureReason)
	{
		PendingQuery query = null;		
		
		if (activeQueryIds.remove(id))
		{
			query = (PendingQuery) queriesById.remove(id);
		}		
		
		List listeners = (List) listenersByQueryId.remove(query);
		
		if (listeners == null)
		{
			return;
		}
		
		for (Iterator itor = listeners.iterator(); itor.hasNext();)
		{
			final ResponseListener listener = (ResponseListener) itor.next();
			
			listener.onFailure(failureReason);
		}		
	}

	/**
	 * Drops all waiting, active and listener state without notifying listeners or sending cancels.
	 */
	public void clearAll()
	{
		listenersByQueryId.clear();
		activeQueryIds.clear();
		sortedQueries.clear();
		queriesById.clear();
	}
}
