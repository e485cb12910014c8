package feature.company.fundamentals.logic;

/**
 * A change of the fundamentals window's state, by its numeric type.
 */
public class StateEvent
{
  /** The contract changed (a new record, or its quote became valid). */
  public static final int RECORD_CHANGED = 1;
  /** The section to show first changed (the DEFAULT setting). */
  public static final int DEFAULT_TYPE = 30;
  /** The market data of the quote changed. */
  public static final int MD_CHANGED = 0x2a;
  /** A report of the fundamentals arrived, failed or was cleared. */
  public static final int DATA_CHANGED = 50;
  /** The sections with data changed. */
  public static final int SECTIONS_CHANGED = 60;
  /** The section or field selected in the selector changed. */
  public static final int SELECTION_CHANGED = 70;
  /** The trade strip took the record of the window. */
  public static final int RECORD_APPLIED = 80;

  private final Object m_source;
  private final int m_type;

  public StateEvent(Object source, int type)
  {
    m_source = source;
    m_type = type;
  }

  public Object getSource() { return m_source; }

  public int getType() { return m_type; }

  /** The type, under the name some listeners use. */
  public int getId() { return m_type; }
}
