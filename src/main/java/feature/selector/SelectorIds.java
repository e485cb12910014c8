package feature.selector;

/**
 * The ids under which the feature selector knows the items of the ticker menu.
 */
public class SelectorIds
{
  public static final String RFQ = "RFQ";
  public static final String TRADE = "TRADE";
  public static final String ALARM = "ALARM";
  public static final String DATA = "DATA";
  public static final String WHAT_IF = "WHAT_IF";
  public static final String PRESETS = "PRESETS";
  public static final String EXECUTIONS = "EXECUTIONS";
  public static final String NEXT_CONTRACT = "NEXT_CONTRACT";
  public static final String PREVIOUS_CONTRACT = "PREVIOUS_CONTRACT";

  public static final String UNDERLYING = "UNDERLYING";
}
