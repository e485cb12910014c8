/*
 * Wraps a delegate TimeSalesListener and, while ChartWindow.bypassFlag is zero and markCancelled
 * has not been called, passes each tick, range and reset callback straight to it. The volume
 * response becomes three delegate calls: the volume scaled by the lot size, the VWAP, and a count.
 * It also counts toward completion. The delegate's onFinished fires only after both onFinished and
 * onVolumeResponse have arrived, and it is called from whichever of the two comes second. The
 * cancelled flag is kept under this object's monitor, while the two completion flags share the
 * separate lock object.
 */
package com.ib.chart;

import java.util.Collection;

import jutils.StringUtils;

import com.ib.chart.timesales.TimeSalesTick;

import feature.timesales.VolumeListener;

import solleza.xml.XmlRecord;

/**
 * Time-sales listener that forwards to a delegate until cancelled and reports
 * completion only once both the tick data and the volume response are in.
 */
public class BufferedTimeSalesListener implements TimeSalesListener, VolumeListener {
   private final TimeSalesListener delegate;
   /**
    * Multiplier applied to the reported volume, and also passed on as the count in
    * onVolumeResponse.
    */
   private final int lotSize;
   /**
    * Guards volumeReceived and finished so that the two completion callbacks, possibly on
    * different threads, see each other's flag in a fixed order.
    */
   private final Object lock = new Object();
   private boolean volumeReceived = false;
   private boolean finished = false;
   /**
    * Read and written only under this object's monitor. Once set it is never cleared, so every
    * later callback on the zero-flag path returns early.
    */
   private boolean cancelled = false;

   /**
    * The incoming start time is ignored and not passed on.
    */
   public void onStartTime(long time) {
   }

   public BufferedTimeSalesListener(TimeSalesListener delegate, int lotSize) {
      this.delegate = delegate;
      this.lotSize = lotSize;
   }

   public void markCancelled() {
      synchronized(this) {
         this.cancelled = true;
      }
   }

   private synchronized boolean isCancelled() {
      return this.cancelled;
   }

   /**
    * With the flag at zero, a cancelled listener drops the record; otherwise the record and time
    * go to the delegate unchanged. The other tick, range and reset methods below follow the same
    * pattern.
    */
   public void addTimeSale(XmlRecord record, long time) {
      TimeSalesListener target = this;
      if (ChartWindow.bypassFlag == 0) {
         if (this.isCancelled()) {
            return;
         }

         target = this.delegate;
      }

      target.addTimeSale(record, time);
   }

   public void addTimeSales(Collection records, long time) {
      TimeSalesListener target = this;
      if (ChartWindow.bypassFlag == 0) {
         if (this.isCancelled()) {
            return;
         }

         target = this.delegate;
      }

      target.addTimeSales(records, time);
   }

   public void updateTimeSale(XmlRecord record, long time) {
      TimeSalesListener target = this;
      if (ChartWindow.bypassFlag == 0) {
         if (this.isCancelled()) {
            return;
         }

         target = this.delegate;
      }

      target.updateTimeSale(record, time);
   }

   public void updateTimeSales(Collection records, long time) {
      TimeSalesListener target = this;
      if (ChartWindow.bypassFlag == 0) {
         if (this.isCancelled()) {
            return;
         }

         target = this.delegate;
      }

      target.updateTimeSales(records, time);
   }

   public void replaceTimeSale(XmlRecord record, long time) {
      TimeSalesListener target = this;
      if (ChartWindow.bypassFlag == 0) {
         if (this.isCancelled()) {
            return;
         }

         target = this.delegate;
      }

      target.replaceTimeSale(record, time);
   }

   public void replaceTimeSales(Collection records, long time) {
      TimeSalesListener target = this;
      if (ChartWindow.bypassFlag == 0) {
         if (this.isCancelled()) {
            return;
         }

         target = this.delegate;
      }

      target.replaceTimeSales(records, time);
   }

   public void onTimeSalesUpdate(TimeSalesTick tick, long time) {
      TimeSalesListener target = this;
      if (ChartWindow.bypassFlag == 0) {
         if (this.isCancelled()) {
            return;
         }

         target = this.delegate;
      }

      target.onTimeSalesUpdate(tick, time);
   }

   /**
    * These three incoming calls are ignored; the delegate receives volume, VWAP and count only
    * from onVolumeResponse.
    */
   public void onVolumeSize(long volume) {
   }

   public void onVwapUpdate(double vwap) {
   }

   public void onCountUpdate(int count) {
   }

   public void onTimeRange(long start, long end) {
      TimeSalesListener target = this;
      if (ChartWindow.bypassFlag == 0) {
         if (this.isCancelled()) {
            return;
         }

         target = this.delegate;
      }

      target.onTimeRange(start, end);
   }

   public void onFinished() {
      Object monitor = this;
      if (ChartWindow.bypassFlag == 0) {
         if (this.isCancelled()) {
            return;
         }

         monitor = this.lock;
      }

      boolean volumeDone;
      // Setting finished and reading volumeReceived in one locked step means only one of this
      // method and onVolumeResponse can see the other's flag already set. So the delegate is
      // finished once when each arrives once.
      synchronized(monitor) {
         this.finished = true;
         volumeDone = this.volumeReceived;
      }

      // The delegate is called outside the lock, so its own work never runs while the lock is
      // held.
      if (volumeDone) {
         this.delegate.onFinished();
      }
   }

   public void onVolumeResponse(long volume, double vwap) {
      int flag = ChartWindow.bypassFlag;
      boolean forward = this.isCancelled();
      if (flag == 0) {
         if (forward) {
            return;
         }

         StringUtils.log("onVolumeResponse, volume=" + volume + " vwap=" + vwap);
         // Long.MAX_VALUE marks an unknown volume, which is not forwarded
         forward = volume != Long.MAX_VALUE;
      }

      if (forward) {
         // Example: volume 12 with lotSize 100 gives onVolumeSize(1200), then onCountUpdate(100);
         // the count passed is the lot size itself.
         this.delegate.onVolumeSize(volume * (long)this.lotSize);
         this.delegate.onVwapUpdate(vwap);
         this.delegate.onCountUpdate(this.lotSize);
      }

      boolean ticksDone;
      // Even when the volume is not forwarded, the response still counts as received for
      // completion.
      synchronized(this.lock) {
         this.volumeReceived = true;
         ticksDone = this.finished;
      }

      if (ticksDone) {
         this.delegate.onFinished();
      }
   }

   public void onReset() {
      TimeSalesListener target = this;
      if (ChartWindow.bypassFlag == 0) {
         if (this.isCancelled()) {
            return;
         }

         target = this.delegate;
      }

      target.onReset();
   }
}
