package feature.algotrader.movingaverages;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jclient.ClientConfig;

import solleza.BarListener;
import solleza.BarQuery;
import solleza.data.Bar;
import solleza.settings.WhatToShow;

/**
 * Computes moving averages from the historical bars of the trading server for their listeners.
 * A listener has one request at a time; unsubscribing drops the answer still to come.
 */
public class MovingAverageRegistry {
    private static final Map<MovingAverageListener, MovingAverageRequest> requests = new ConcurrentHashMap<>();

    /** Asks the server for the bars of the request; the listener hears the average or the refusal. */
    public static void subscribe(final MovingAverageListener listener, final MovingAverageRequest request) {
        requests.put(listener, request);
        // the span covers the bars the average needs and the current one, which may not have come yet
        ClientConfig.getInstance().requestBars(new BarQuery(request.getRecord(), request.getUnit().getBarSize(),
                request.getUnit().span(request.getBarCount() + 1), WhatToShow.TRADES, new BarListener() {
                    public void onBars(List bars) {
                        if (requests.get(listener) != request) {
                            return;
                        }
                        double[] closes = new double[bars.size()];
                        for (int i = 0; i < closes.length; i++) {
                            closes[i] = ((Bar) bars.get(i)).getClose();
                        }
                        double value = request.compute(closes);
                        if (Double.isNaN(value)) {
                            onError("Too few bars for the moving average");
                        } else {
                            listener.updateValue(value);
                        }
                    }

                    public void onError(String message) {
                        if (requests.remove(listener, request)) {
                            listener.cancel(message);
                        }
                    }
                }));
    }

    public static void unsubscribe(MovingAverageListener listener) {
        requests.remove(listener);
    }
}
