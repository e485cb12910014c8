package jcomb;

import jsecdef.NewsTopicItem;

/**
 * Receives the server's definition of a combination: its contract (as a topic item and the label
 * data of the definition), or the refusal.
 */
public interface ComboPostProcessor
{
  void process(NewsTopicItem topic, SymbolLabelSource label);

  void rejected();
}
