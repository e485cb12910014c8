/*
 * Listens for property changes and, through StringUtils.runAsync, starts FundamentalsAccessTask
 * when the property is REUTERS_FUNDAMENTALS and PaidNewsAccessTask when it is PAID_NEWS. Changes
 * to any other property are ignored.
 */
package feature.company.fundamentals.logic;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import jutils.StringUtils;

class NewsPropertyListener implements PropertyChangeListener {

    final FundamentalsController owner;

    NewsPropertyListener(FundamentalsController owner) {
        this.owner = owner;
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        if (event.getPropertyName() == "REUTERS_FUNDAMENTALS") {
            StringUtils.runAsync(new FundamentalsAccessTask(this));
        }
        if (event.getPropertyName() == "PAID_NEWS") {
            StringUtils.runAsync(new PaidNewsAccessTask(this));
        }
    }

}
