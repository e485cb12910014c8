package feature.messages;

/**
 * The messages of order submission.
 */
public final class RM
{
  private RM() {}

  /** Another working order uses the order's OCA group name. */
  public static final Message OCA_NAME_CONFLICT = new Message("Conflicting_OCA_name_message", Message.CONFIRM);
  /** The order's settings were changed from the user's. */
  public static final Message SETTINGS_NOTICE = new Message("Order_settings_notice", Message.INFO);
  /** Fields of the order were changed from what was entered. */
  public static final Message FIELD_NOTICE = new Message("Order_field_notice", Message.INFO);
  /** The commission an algorithm charges. */
  public static final Message ALGO_COMMISSION = new Message("Algo_commission_confirm", Message.CONFIRM);
  /** A combination order is transmitted. */
  public static final Message COMBO_CONFIRM = new Message("Combo_order_confirm", Message.CONFIRM);
  /** A cross order and its partner are transmitted. */
  public static final Message CROSS_ORDER_CONFIRM = new Message("Cross_order_confirm", Message.CONFIRM);
  /** The order's price limits cap its price. */
  public static final Message PRICE_CAP_CONFIRM = new Message("Price_cap_confirm", Message.CONFIRM);
  /** The contract carries a caution. */
  public static final Message CAUTION = new Message("Contract_caution", Message.CONFIRM);
}
