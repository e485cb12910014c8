package trader.quotedetails;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import jutils.StringUtils;

/**
 * Listens to property changes of the contract of a model and applies them to the model later,
 * on the event thread (PropertyChangeTask).
 */
class QuoteDetailsHost implements PropertyChangeListener
{
  final QuoteDetailsModel model;

  QuoteDetailsHost(QuoteDetailsModel model)
  {
    this.model = model;
  }

  public void propertyChange(PropertyChangeEvent event)
  {
    StringUtils.runLater(new PropertyChangeTask(this, event));
  }
}
