package jcolumn;

import feature.algotrader.movingaverages.MovingAverageRequest;

/**
 * Names one moving average of a record's market data: its kind, number of bars, bar length (in
 * milliseconds) and the number of latest bars left out.
 */
public final class MovingAverageKey {
    /** The kind of average. */
    public enum Type {
        SIMPLE(MovingAverageRequest.Algorithm.SIMPLE), EXPONENTIAL(MovingAverageRequest.Algorithm.EXPONENTIAL);

        private final MovingAverageRequest.Algorithm algorithm;

        Type(MovingAverageRequest.Algorithm algorithm) { this.algorithm = algorithm; }

        public MovingAverageRequest.Algorithm algorithm() { return algorithm; }
    }

    private final Type type;
    private final int length;
    private final long duration;
    private final int offset;

    public MovingAverageKey(Type type, int length, long duration, int offset) {
        this.type = type;
        this.length = length;
        this.duration = duration;
        this.offset = offset;
    }

    public Type getType() { return type; }

    public int getLength() { return length; }

    public long getDuration() { return duration; }

    public int getOffset() { return offset; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MovingAverageKey)) {
            return false;
        }
        MovingAverageKey k = (MovingAverageKey) o;
        return type == k.type && length == k.length && duration == k.duration && offset == k.offset;
    }

    @Override
    public int hashCode() { return java.util.Objects.hash(type, length, duration, offset); }
}
