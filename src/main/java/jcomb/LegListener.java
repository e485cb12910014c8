package jcomb;

import jsecdef.NewsTopicItem;

/**
 * Receives each leg of a combo as it is loaded, with the leg's descriptor.
 */
public interface LegListener
{
  void onLegLoaded(NewsTopicItem descriptor, ComboLeg leg);
}
