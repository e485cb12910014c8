package ia.ma;

/**
 * Is told when a record's chain feature changes.
 */
public interface ChainFeatureListener
{
  void onMaChanged(ChainFeature chain);
}
