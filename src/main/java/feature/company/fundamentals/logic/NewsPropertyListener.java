package feature.company.fundamentals.logic;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import jutils.StringUtils;

class NewsPropertyListener implements PropertyChangeListener {

    final FundamentalsController owner;

    NewsPropertyListener(FundamentalsController owner) {
        this.owner = owner;
    }

    /**
     * Each matching property starts its own task asynchronously, off the calling thread. Other
     * property names are ignored.
     */
    @Override
    public void propertyChange(PropertyChangeEvent event) {
        if ("REUTERS_FUNDAMENTALS".equals(event.getPropertyName())) {
            StringUtils.runAsync(new FundamentalsAccessTask(this));
        }
        if ("PAID_NEWS".equals(event.getPropertyName())) {
            StringUtils.runAsync(new PaidNewsAccessTask(this));
        }
    }

}
