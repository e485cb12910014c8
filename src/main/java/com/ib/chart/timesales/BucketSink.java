package com.ib.chart.timesales;

/**
 * Takes the rows of closed buckets (a second's last quote with its mid) until stopped.
 */
abstract class BucketSink
{
  private volatile boolean stopped;

  /** A row to list; bucket: the row closes a bucket. */
  abstract void append(TimeSalesRow row, boolean bucket);

  void stop() { stopped = true; }

  static boolean isStopped(BucketSink sink) { return sink.stopped; }
}
