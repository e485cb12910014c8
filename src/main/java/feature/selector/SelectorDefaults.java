package feature.selector;

/**
 * The features that windows select when they open.
 */
public class SelectorDefaults
{
  public static final SelectorKey GREEK_PORTFOLIO = new SelectorKey("GREEK_PORTFOLIO");

  public static final SelectorRoute AUDIT = new SelectorRoute("AUDIT");
  public static final SelectorRoute BALANCES = new SelectorRoute("BALANCES");
  public static final SelectorRoute POSITIONS = new SelectorRoute("POSITIONS");
  public static final SelectorRoute SET_ALARM = new SelectorRoute("SET_ALARM");
  public static final SelectorRoute SUBSCRIBE = new SelectorRoute("SUBSCRIBE");
  public static final SelectorRoute details = new SelectorRoute("details");
  public static final SelectorRoute executions = new SelectorRoute("executions");
  public static final SelectorRoute integratedTicket = new SelectorRoute("integratedTicket");
  public static final SelectorRoute legs = new SelectorRoute("legs");
  public static final SelectorRoute margin = new SelectorRoute("margin");

  public static final SelectorRoute RELATIVE_VOLUME = new SelectorRoute("RELATIVE_VOLUME");
  public static final SelectorRoute REALIZED_PNL = new SelectorRoute("REALIZED_PNL");

  public static final SelectorRoute NONE = new SelectorRoute("NONE");

  /** The Time & Sales window, offered from the charts (added by CH). */
  public static final SelectorRoute TIME_AND_SALES = new SelectorRoute("TIME_AND_SALES");

  /** The section of a selector's default items (added by CH). */
  public static final String DEFAULT_SECTION = "DEFAULT";
}
