package jtable.overline;

/**
 * The model of a line above a table's rows: the kind of data it shows and how.
 */
public class OverlineModel
{
  private final OverlineDataType m_type;
  private final boolean m_editable;
  private final boolean m_compact;

  public OverlineModel(OverlineDataType type, boolean editable, boolean compact)
  {
    m_type = type;
    m_editable = editable;
    m_compact = compact;
  }

  public OverlineDataType getType() { return m_type; }

  public boolean isEditable() { return m_editable; }

  public boolean isCompact() { return m_compact; }
}
