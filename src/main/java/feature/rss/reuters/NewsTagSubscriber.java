package feature.rss.reuters;

import java.util.Collection;

import jclient.Record;

/**
 * A subscriber of the news ticks of records: the news tags it wants, and the news payloads it
 * reads.
 */
public interface NewsTagSubscriber extends jclient.TagSubscriber
{
  Collection<String> getNewsTags();

  void onNews(Record record, byte[] payload);
}
