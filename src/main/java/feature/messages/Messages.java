package feature.messages;

import jclient.ApplicationMode;

/**
 * The program's confirmation messages.
 */
public final class Messages
{
  private Messages() {}

  /** Confirms a trade on a record (answer 0: trade). */
  public static final ConfirmMessage TRADE = portfolio.TradeMessage.create(0);

  /** Confirms an order sized for its window. */
  public static final ConfirmMessage WINDOW_SIZED = portfolio.WindowSizedMessage.create(0);

  /** Tells that closing orders are made for the positions. */
  public static final ConfirmMessage CLOSING_NOTICE = new ConfirmMessage("Closing_notice", ConfirmMessage.YES, 1, ApplicationMode.TRADING);

  /** Asks before closing several positions at once. */
  public static final ConfirmMessage MULTIPLE_POSITION_CLOSE = new ConfirmMessage("Multiple_position_close", ConfirmMessage.YES, 2,
      ApplicationMode.TRADING);

  /** The messages of order entry. */
  public static final MessageSet ORDER_ENTRY = new MessageSet("Order_Entry", TRADE, WINDOW_SIZED, CLOSING_NOTICE, MULTIPLE_POSITION_CLOSE);
}
