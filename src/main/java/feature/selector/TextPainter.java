package feature.selector;

/**
 * An event of a feature: the feature, its state before the change (0 off, 1 on; COMMITTED for the
 * event that ends a transaction) and where the change came from.
 */
public class TextPainter
{
  /** The id of the event that reports a committed transaction. */
  public static final int COMMITTED = 1003;

  private final Feature m_feature;
  private final int m_oldState;
  private final FeatureEventSource m_source;

  public TextPainter(Feature feature, int oldState, FeatureEventSource source)
  {
    m_feature = feature;
    m_oldState = oldState;
    m_source = source;
  }

  /** The feature. */
  public Feature b() { return m_feature; }

  /** The feature as the property that changed (its key names it). */
  public Feature getProperty() { return m_feature; }

  public int getOldState() { return m_oldState; }

  public FeatureEventSource getSource() { return m_source; }

  public String toString() { return m_feature + " " + m_oldState + " " + m_source; }
}
