package feature.messages;

import trader.constrained.ConstrainedOptionPicker;
import trader.quotedetails.QuoteDetailsFrameOption;

/**
 * The questions asked before a details window is opened.
 */
public class FrameType
{
  /** Opens a new quote details window, or refreshes the one there. */
  public static final ConstrainedOptionPicker QUOTE_DETAILS = (ConstrainedOptionPicker)QuoteDetailsFrameOption.create(1);
}
