/*
 * Handles topic responses for a quote matrix. process builds an ArTickerEntry from an optional
 * leading entry for the response's topic plus one entry per news topic, up to the holder's
 * maximum, and stores it in the TopicRequestHolder. The subscription is named by the holder's
 * request id. On error it either resubscribes under that id or marks the holder failed.
 */
package trader.quotematrix;

import jclient.ArTickerEntry;
import jclient.BaseFrame;
import jclient.ClientConfig;

import jsecdef.TopicList;
import jsecdef.Response;
import jsecdef.ResponseHandler;
import jsecdef.NewsTopicItem;

import jutils.StringUtils;

class QuoteMatrixSubscriber implements ResponseHandler {

	private final TopicRequestHolder holder;
	final QuoteMatrixLoader loader;

	public QuoteMatrixSubscriber(QuoteMatrixLoader loader, TopicRequestHolder holder) {
		this.loader = loader;
		this.holder = holder;
	}

	public void process(Response response, ClientConfig config, BaseFrame frame) {
		ArTickerEntry loadData = new ArTickerEntry();

		if (StringUtils.isNotEmpty(response.getTopic())) {
			// A topic equal to BLANK adds a blank placeholder instead of an entry built from the
			// response. An empty topic adds no leading entry.
			boolean blankTopic = "BLANK".equals(response.getTopic());
			if (blankTopic) {
				loadData.add(QuoteMatrixLoader.blankEntry());
			}
			if (!blankTopic) {
				loadData.add(QuoteMatrixLoader.entryFor(response));
			}
		}
		TopicList topics = response.getTopics();
		// The topic cache gets every id, including topics beyond the cap below.
		config.getServices().getNews().getTopicCache().update(topics.getIds());
		// Example: with 12 topics and a maximum of 10, only the first 10 become entries.
		for (int i = 0; i < Math.min(topics.size(), holder.getMaxCount()); i++) {
			NewsTopicItem item = (NewsTopicItem) topics.get(i);
			loadData.add(QuoteMatrixLoader.createEntry(loader, item, config));
		}

		holder.setData(loadData);
	}

	public String getRequestName() {
		return holder.getRequestId();
	}

	public void reportError(ClientConfig config, String errorMessage) {
		boolean resubscribeEnabled = config.getFeatures().isResubscribeEnabled();
		if (resubscribeEnabled) {
			// With resubscribe on, an error is ignored once data has arrived, keeping that data.
			// Otherwise the handler resubscribes itself. onFailed runs only with resubscribe off.
			if (holder.getData() != null) {
				return;
			}
			config.getRequestManager().subscribe(getRequestName(), this);
			return;
		}
		holder.onFailed();
	}
}
