package feature.algotrader.movingaverages;

/**
 * Hears the value of a moving average, or why it cannot be had.
 */
public interface MovingAverageListener {
    void updateValue(double value);

    void cancel(String cause);
}
