package feature.selector;

/**
 * Is told of a change of a feature.
 */
public interface PropertyHandler
{
  void handleEvent(TextPainter event);
}
