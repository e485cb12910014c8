package feature.pm;

/**
 * Whether the participation monitor watches a contract, and the participation rate (percent of the
 * market's volume; Double.MAX_VALUE while unknown) it reported.
 */
public class ParticipationState {
    private volatile boolean monitored;
    private volatile double rate = Double.MAX_VALUE;

    public boolean isMonitored() { return monitored; }

    public double getRate() { return rate; }

    public void set(boolean monitored, double rate) {
        this.monitored = monitored;
        this.rate = rate;
    }
}
