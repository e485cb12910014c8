package feature.selector;

/**
 * The change of one feature's state.
 */
public class TableAware extends TextPainter
{
  public TableAware(Feature feature, int oldState, FeatureEventSource source)
  {
    super(feature, oldState, source);
  }
}
