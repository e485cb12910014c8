package trader.quotematrix;

import trader.workspace.predefined.ContentId;

/**
 * The topics of one preset matrix column, top to bottom, with blank rows between them.
 */
public class NewswireFlags extends MetaColumnLoader
{
  /** Adds a topic of at most maxCount rows, followed by gap blank rows. */
  public void add(ContentId topic, int maxCount, int gap)
  {
    add(topic.getId(), maxCount);
    addGap(gap);
  }

  /** Adds a topic of at most maxCount rows. */
  public void add(String topicId, int maxCount)
  {
    addTopic(topicId, maxCount);
  }

  /** Adds the given number of blank rows. */
  public void addGap(int rows)
  {
    for (int i = 0; i < rows; i++)
    {
      addTopic(QuoteMatrixLoader.BLANK_LAYOUT, 0);
    }
  }
}
