package feature.algotrader.movingaverages;

import feature.algotrader.TimeUnit;

import jclient.Record;

/**
 * A moving average of a contract's closes: its algorithm, the number of bars, the bar unit, and
 * how many of the latest bars are left out.
 */
public class MovingAverageRequest {
    /** SIMPLE averages the closes; EXPONENTIAL weighs later closes more, by 2 / (length + 1). */
    public enum Algorithm { SIMPLE, EXPONENTIAL }

    private final Record record;
    private final Algorithm algorithm;
    private final int length;
    private final TimeUnit unit;
    private final int offset;

    public MovingAverageRequest(Record record, Algorithm algorithm, int length, TimeUnit unit, int offset) {
        this.record = record;
        this.algorithm = algorithm;
        this.length = length;
        this.unit = unit;
        this.offset = offset;
    }

    public Record getRecord() { return record; }

    public TimeUnit getUnit() { return unit; }

    /** The bars the average needs: length bars before the offset ones. */
    public int getBarCount() { return length + offset; }

    /** The average of the closes (oldest first); NaN when there are too few. */
    public double compute(double[] closes) {
        int end = closes.length - offset;
        if (length <= 0 || end < length) {
            return Double.NaN;
        }
        if (algorithm == Algorithm.SIMPLE) {
            double sum = 0;
            for (int i = end - length; i < end; i++) {
                sum += closes[i];
            }
            return sum / length;
        }
        double k = 2.0 / (length + 1), ema = closes[0];
        for (int i = 1; i < end; i++) {
            ema += k * (closes[i] - ema);
        }
        return ema;
    }
}
