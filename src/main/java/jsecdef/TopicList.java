package jsecdef;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The topics of an answer, in the server's order; the entries are NewsTopicItems.
 */
public class TopicList extends ArrayList
{
  /** The contract ids of the topics, in order. */
  public List getIds()
  {
    List ids = new ArrayList(size());
    for (Iterator it = iterator(); it.hasNext();)
      ids.add(Integer.valueOf(((NewsTopicItem)it.next()).getConid()));
    return ids;
  }


  /** The field set of the topics: topics (a list of another field set says so). */
  public jfix.FieldSet getFieldSet() { return jfix.FieldSet.TOPIC; }
}
