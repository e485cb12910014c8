package optionmodel.order;

/**
 * The models of index values by futures.
 */
public class OrderSettings
{
  /** The server's own model: no parameters of the user. */
  public static final OrderModel DEFAULT = new OrderModel("Default", "DEFAULT", "");
}
