package jtable.layout;

/**
 * How the session's tables take their settings.
 */
public class TableSettings
{
  private final LayoutApplier m_layoutApplier = new LayoutApplier();

  public LayoutApplier layoutApplier() { return m_layoutApplier; }
}
