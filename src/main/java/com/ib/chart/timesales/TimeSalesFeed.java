package com.ib.chart.timesales;

import java.util.Date;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import jclient.Record;
import jclient.record.RecordListener;

import solleza.DataProvider;
import solleza.HmdsConnection;

import com.ib.chart.BufferedTimeSalesListener;
import com.ib.chart.timesales.gui.TimeSalesWindow;

/**
 * The historical time and sales of a window's contract over its range: the trades (and quotes)
 * asked as one batch of queries, listed in the window's rows; the volume and VWAP of the session
 * before the range come with the secondary query. The record listener hears when the data is in.
 */
public class TimeSalesFeed extends TimeSalesDataLoader
{
  private final HmdsConnection connection;
  private RecordListener listener;
  private BufferedTimeSalesListener volume;

  public TimeSalesFeed(TimeSalesWindow window, TimeSalesModel model, Record contract, DataProvider provider)
  {
    super(window, model, contract);
    this.connection = (HmdsConnection) provider;
  }

  /** Loads the range of the request (the queries of the chart's graph), and the volume before it. */
  public void update(TwsChartSettings chartSettings, TwsGraphSettings graph, com.ib.chart.timesales.gui.TimeSalesRequest request,
      RecordListener listener)
  {
    this.listener = listener;
    TimeSalesRange range = new TimeSalesRange(request.getStart(), request.getEnd(), false);
    java.util.List queries = TimeSalesChartBuilder.instance.build(connection, chartSettings, graph, range, !request.isTrades(), getRecord());
    volume = new BufferedTimeSalesListener(model.getVolumeListener(), getContract().getSizeMultiplier());
    TimeSalesRequest secondary = new TimeSalesRequest(volume, chartSettings, graph, getRecord());
    secondary.setTime(request.getStart());
    load(queries, new TextPainter(model, request.getStart()));
    loadSecondary(secondary);
  }

  protected void onLoaded()
  {
    if (volume != null)
      volume.onFinished();
    if (listener != null)
      listener.onRecordData(getContract(), true);
  }

  /** Stops loading; the rows stay. */
  public void close()
  {
    reset();
    listener = null;
  }
}
