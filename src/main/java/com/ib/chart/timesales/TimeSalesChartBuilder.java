/*
 * Turns a time-and-sales range into history queries. When MODE is 0, build asks
 * collectGraphSettings for the bar types needed, builds a Request per type with the connection's
 * server and session ids, and appends the queries from buildForRange to one QueryList.
 * Multi-exchange graphs get one request per historical exchange, reusing the base request's ids.
 * The single instance shares one QueryBuilder across all calls.
 */
package com.ib.chart.timesales;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import solleza.HmdsEndpoint;
import solleza.settings.BarType;
import solleza.xml.QueryBuilder;
import solleza.xml.QueryList;
import solleza.xml.QueryMode;
import solleza.xml.Request;

import jclient.record.RequestRecord;

import jcomb.ExchangeList;
import jcomb.HistoricalExchange;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

public class TimeSalesChartBuilder {

	public static final TimeSalesChartBuilder instance = new TimeSalesChartBuilder();

	private final QueryBuilder builder = new QueryBuilder( 1);

	private TimeSalesChartBuilder() {
	}

	public QueryList build(HmdsEndpoint connection, TwsChartSettings chartSettings, TwsGraphSettings gs, TimeSalesRange range,
			boolean bidAskLast, RequestRecord record) {
		QueryList cql = new QueryList();
		List graphList = collectGraphSettings( gs, bidAskLast);
		for (Iterator i = graphList.iterator(); i.hasNext();) {
			TwsGraphSettings g = (TwsGraphSettings) i.next();
			Request request = builder.buildRequest( g, connection.getServerId(), connection.getSessionId());
			if (TimeSalesRow.MODE != 0) {
				return cql;
			}
			List buildForRange = buildForRange( request, g, chartSettings, range, record);
			cql.addAll( buildForRange);
		}
		return cql;
	}

	/**
	 * Chooses bar types when MODE is 0: LAST for every non-ratio graph except an accumulative,
	 * non-derived, single-exchange one; BID_ASK only for non-derived, single-exchange graphs.
	 * Example: a plain single-exchange graph without accumulation gets LAST then BID_ASK; a
	 * derived ratio graph gets none.
	 */
	private static List collectGraphSettings(TwsGraphSettings gs, boolean accumulative) {
		List list = new ArrayList();
		boolean ratioRepresentation = gs.isRatio();
		if (TimeSalesRow.MODE == 0) {
			if (!ratioRepresentation) {
				if (accumulative) {
					if (!gs.isDerived()) {
						if (gs.isMultiExchange()) {
							list.add( gs.withBarType( BarType.LAST));
						}
					} else {
						list.add( gs.withBarType( BarType.LAST));
					}
				} else {
					list.add( gs.withBarType( BarType.LAST));
				}
			}
			ratioRepresentation = gs.isDerived();
		}
		if (TimeSalesRow.MODE == 0) {
			if (ratioRepresentation) {
				return list;
			}
			ratioRepresentation = gs.isMultiExchange();
		}
		if (TimeSalesRow.MODE == 0) {
			if (!ratioRepresentation) {
				list.add( gs.withBarType( BarType.BID_ASK));
			}
		}
		return list;
	}

	/**
	 * Builds queries once per historical exchange of the contract, each from the settings switched
	 * to that exchange with withExchange; an empty exchange list yields no queries.
	 */
	private List buildForDates(Request request, TwsGraphSettings gs, TwsChartSettings cs, Date first, Date last,
		QueryMode queryMode, RequestRecord record) {
		ExchangeList historicalDataExchanges = gs.getContractDetails().getHistoricalExchanges();
		List list = new ArrayList();
		for (Iterator iter = historicalDataExchanges.iterator(); iter.hasNext();) {
			HistoricalExchange hde = (HistoricalExchange) iter.next();
			TwsGraphSettings changed = gs.withExchange(hde);
			Request r = builder.buildRequest( changed, request.getServerId(), request.getSessionId());
			if (TimeSalesRow.MODE != 0) {
				return list;
			}
			List q = builder.buildQueries( r, changed, cs, first, last, false, 0, 0, queryMode, false, record);
			list.addAll( q);
		}
		return list;
	}

	private List buildForRange(Request request, TwsGraphSettings gs, TwsChartSettings cs, TimeSalesRange range,
			RequestRecord record) {
		// Cumulative ranges use QueryMode.APPEND, others REPLACE; the start and end millis become
		// Dates.
		final QueryMode queryMode = range.isCumulative() ? QueryMode.APPEND : QueryMode.REPLACE;
		Date start = new Date( range.getStart());
		Date end = new Date( range.getEnd());
		return gs.isMultiExchange() ? buildForDates( request, gs, cs, start, end, queryMode, record) : builder.buildQueries(
				request, gs, cs, start, end, false, 0, 0, queryMode, false, record);
	}
}
