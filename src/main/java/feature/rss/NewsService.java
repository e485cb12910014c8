package feature.rss;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.BaseFrame;
import jclient.ClientConfig;
import jclient.Record;
import jclient.Request;
import jclient.RequestProcessor;

import jfix.FieldSet;

import jsecdef.Response;
import jsecdef.ResponseHandler;

import jutils.StringUtils;

/**
 * The news of the session: the named news requests, the feeds of the newswire pages (each contract's
 * headlines through a news subscription of the server) and the articles of the RSS feeds, which go
 * to the open feeds that take feeds. Works on the event thread.
 */
public class NewsService {
    private final List<ContractFeed> feeds = new CopyOnWriteArrayList<ContractFeed>();
    private final List<NewsEntry> articles = new ArrayList<NewsEntry>();

    /** Sends the handler's named request; answers and failures go to the handler. */
    public void request(final ResponseHandler handler) {
        Request req = new Request();
        req.setType(FieldSet.TOPIC);
        req.setSubject(handler.getRequestName());
        ClientConfig.getInstance().send(req, new RequestProcessor(req, null, false, null, true) {
            public void process(Response response, ClientConfig config, BaseFrame frame) {
                handler.process(response, config, frame);
            }

            public void onError(ClientConfig config, String message) {
                handler.reportError(config, message);
            }
        });
    }

    /**
     * A feed with the filter that follows the contract's news (none for a null contract); a feed that
     * takes feeds gets the RSS articles known now.
     */
    public ContractFeed createFeed(Record contract, NewsFilter filter) {
        ContractFeed feed = new ContractFeed(filter);
        feeds.add(feed);
        if (contract != null) {
            subscribe(feed, contract, null);
        }
        if (filter.takesFeeds()) {
            synchronized (articles) {
                feed.addItems(new ArrayList<NewsEntry>(articles));
            }
        }
        return feed;
    }

    /**
     * The feed follows the contract's news too: the server's headlines of the contract go into it.
     * The callback, when given, hears when the first answer came in.
     */
    public void subscribe(final ContractFeed feed, final Record contract, final FeedListener callback) {
        if (feed.contains(contract)) {
            return;
        }
        feed.addContract(contract, null);
        String id = ClientConfig.getInstance().subscribeNews(contract.getConid(), new HeadlineListener() {
            private boolean answered;

            public void onHeadlines(List items) {
                feed.addItems(items);
                if (!answered && callback != null) {
                    callback.onChanged();
                }
                answered = true;
            }

            public void onError(String text) {
                StringUtils.logWarning("No news for " + contract.getSymbol() + ": " + text);
                feed.removeContract(contract);
            }
        });
        if (id != null && feed.contains(contract)) {
            feed.addContract(contract, id);
        }
    }

    /** The feed is gone: it gets no more articles. */
    public void forget(ContractFeed feed) {
        feeds.remove(feed);
    }

    /** Articles of the RSS feeds: they are kept, and go to the open feeds that take feeds. */
    public void addArticles(Collection<NewsEntry> entries) {
        synchronized (articles) {
            for (NewsEntry entry : entries) {
                if (!articles.contains(entry)) {
                    articles.add(entry);
                }
            }
        }
        for (Iterator<ContractFeed> i = feeds.iterator(); i.hasNext();) {
            ContractFeed feed = i.next();
            if (feed.getFilter().takesFeeds()) {
                feed.addItems(entries);
            }
        }
    }

    /** The RSS articles known now. */
    public List<NewsEntry> getArticles() {
        synchronized (articles) {
            return new ArrayList<NewsEntry>(articles);
        }
    }
}
