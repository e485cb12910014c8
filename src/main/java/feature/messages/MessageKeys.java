package feature.messages;

import feature.rss.details.NewsDetailsFrame;

import trader.constrained.ConstrainedOptionPicker;

/**
 * The questions asked before the news windows open.
 */
public class MessageKeys
{
  /** Opens a new Newsread window, or refreshes the one there. */
  public static final ConstrainedOptionPicker NEWSREAD_WINDOW = (ConstrainedOptionPicker)NewsDetailsFrame.createFrame(2);
}
