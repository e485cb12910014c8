/*
 * Holds one news item for the reader: persistent title, link, event id, description and manager
 * code, plus transient text, listeners and retry state. create fills it from a NewsItem, sending
 * highlighted items to the PAID_NEWS manager with their event id and other items to RSS with their
 * description. Fetched text reaches updateText through rssListener's tasks, and updateText
 * notifies listeners from a copy of the list. An empty text instead calls refresh, which schedules
 * a RefreshTask after a RetryBackoff delay. That task saves through the manager unless markLoaded
 * has been called.
 */
package feature.rss.details;

import feature.mt.client.MarkupResult;
import feature.mt.client.MarkupText;
import feature.mt.client.rss.NewsDetailsCallback;
import feature.mt.shared.reuters.NewsEvent;
import feature.rss.NewsItem;
import feature.rss.NewswireUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import belvalio.ExtendedConfiguration;

import jutils.StringUtils;

import jxmlable.DontObfuscate;

import trader.common.tag.HeaderTags;

import twslaunch.jutils.thread.Scheduler;

public class NewsreadContentHolder extends ExtendedConfiguration implements DontObfuscate, NewsContentSource {
	private static final long serialVersionUID = 1L;
	
	private String m_title;
	private String m_link;
	private String m_eventId;
	private String m_description;
	
	/**
	 * Code of a NewsreadContentMgr entry; saveContent uses it to look up the manager.
	 */
	private String m_mgrCode;
	
	/**
	 * Created by the first addListener call and null until then.
	 */
	private transient Collection listeners;
	/**
	 * Transient fields are skipped by Java serialization, so a holder restored that way gets null
	 * or false here, because field initializers do not run.
	 */
	private transient String text = "";

	/**
	 * Created on the first delayed retry and reused, so each later retry waits longer.
	 */
	private transient RetryBackoff refresher;
	/**
	 * Set only by markLoaded. Once true, refresh and pending RefreshTasks do nothing.
	 */
	private transient boolean loaded = false;
	
	private final transient NewsDetailsCallback rssListener = new NewsRssCallback(this);
	
	public String getTitle() {
		return m_title;
	}
	
	public String getLink() {
		return m_link;
	}
	
	public String getEventId() {
		return m_eventId;
	}

	public String getDescription() {
		return m_description;
	}
	
	public String getText() {
		return text;
	}
	
	/**
	 * Parses the stored event id on every call.
	 */
	public NewsEvent getEvent() {
		return NewsEvent.fromId(m_eventId);
	}
	
	public NewsDetailsCallback getRssListener() {
		return rssListener;
	}
	
	public boolean isLoaded() {
		return loaded;
	}
	
	/**
	 * Does nothing once loaded. Otherwise saveAlso=true saves through the manager at once, and
	 * saveAlso=false schedules a delayed RefreshTask. The loaded check holds the holder's lock,
	 * which markLoaded also takes.
	 */
	public void refresh(boolean saveAlso) {
		boolean flag = disabled;
		synchronized (this) {
			if (flag || !loaded) {
			}
			else {
				return;
			}

		}

		if (saveAlso) {
			saveContent();
			if (!flag) {
				return;
			}
		}

		// Otherwise schedule a delayed retry with a growing delay.
		RetryBackoff back = this.refresher;
		if (!flag) {
			if (back == null) {
				refresher = new RetryBackoff();
			}
			back = refresher;
		}

		// Delays from RetryBackoff: the first is 2000 plus a random value below 3000, so
		// 2000..4999 ms. The second is 2000+3000 plus a random value below 6000, so 5000..10999
		// ms.
		Scheduler.schedule(back.nextDelay(),
				new RefreshTask(this));
	}
	
	private void saveContent() {
		// Hands this holder to the manager named by m_mgrCode through updateContent.
		NewsreadContentMgr.getContentMgr(m_mgrCode)
			.updateContent(this);
	}
	
	public static NewsreadContentHolder create(NewsItem item, String link) {
		NewsreadContentHolder holder = new NewsreadContentHolder();
		
		boolean operate = disabled;
		
		holder.m_title = titleOf(item);
		holder.m_link = link;
		
		// Highlighted items keep their event id and the PAID_NEWS code and get no description. All
		// other items keep their description and get the RSS code.
		if (!operate) {
			if (NewswireUtils.isHighlighted(item)) {
				holder.m_eventId = item.getEventId();
				holder.m_mgrCode = NewsreadContentMgr.PAID_NEWS.code();
				if (!operate) {
					return holder;
				}
			}
			
			holder.m_description = item.getDescription();
		}
		
		holder.m_mgrCode = NewsreadContentMgr.RSS.code();
		
		return holder;
	}
	
	public static String getListingTitle() {
		return HeaderTags.NEWS_LISTING_TITLE.getText();
	}
	
	public static String getListingLabel() {
		return HeaderTags.NEWS_LISTING_LABEL.getText();
	}
	
	/**
	 * Returns "" for a null item and the raw title for plain-text items. Any other title is parsed
	 * as markup and returned in its string form.
	 */
	private static String titleOf(NewsItem item) {
		boolean flag = disabled;
		
		if (!flag && item == null) {
			return "";
		}
		
		if (!flag && item.isPlainText()) {
			return item.getTitle();
		}
		
		// In case the title is not plain string.
		MarkupResult md = MarkupText.parse(item.getTitle());
		return md.toString();

	}
	
	public synchronized void markLoaded() {
		loaded = true;
	}
	
	// An empty text triggers another refresh instead of replacing the current one.
	public void updateText(String newText) {
		boolean operate = disabled;
		// For non-empty text, the previous text is captured before the assignment so listeners get
		// both values. Example: the first delivery reports "" as old and the body as new.
		String current = newText;
		if (!operate) {
			if (StringUtils.isEmpty(current)) {
				refresh(false);
				if (!operate) {
					return;
				}
			}
			current = text;
		}
		String oldText = current;
		text = newText;
		this.notifyListeners(oldText, text);
	}
	
	/**
	 * Backed by an ArrayList, so adding the same listener twice makes it notified twice.
	 */
	public synchronized void addListener(ContentChangeListener listener) {
		Collection c = listeners;
		if (!disabled) {
			if (c == null) {
				listeners = new ArrayList();
			}
			c = listeners;
		}
		c.add(listener);
	}
	
	/**
	 * Does nothing before any listener was added, and removes only one occurrence.
	 */
	public synchronized void removeListener(ContentChangeListener listener) {
		Collection c = listeners;
		if (!disabled) {
			if (c == null) {
				return;
			}
			c = listeners;
		}
		c.remove(listener);
	}
	
	/**
	 * Copies the list under the lock and calls listeners outside it. A listener can therefore add
	 * or remove listeners during notification without a ConcurrentModificationException and
	 * without holding the holder's lock.
	 */
	private void notifyListeners(String oldText, String newText) {
		boolean operate = disabled;
		
		Collection tempList;
		synchronized (this) {
			if (operate || listeners == null) {
				return;
			}
			tempList = new ArrayList(listeners);
		}

		for (Iterator it = tempList.iterator(); it.hasNext(); ) {
			ContentChangeListener listener = (ContentChangeListener) it.next();
			listener.onContentChanged(this, oldText, newText);
			if (operate) {
				break;
			}
		}
	}
	
	/**
	 * Shared holder with every persistent field unset and empty text.
	 */
	public static final NewsreadContentHolder EMPTY_HOLDER;
	
	static {
		EMPTY_HOLDER = new NewsreadContentHolder();
	}

	/**
	 * Package helpers through which RefreshTask reads the loaded flag and triggers the save.
	 */
	static boolean isLoadedOf(NewsreadContentHolder holder) {
		return holder.loaded;
	}

	static void saveHolder(NewsreadContentHolder holder) {
		holder.saveContent();
	}
	/**
	 * Static switch read at the start of most methods; false gives the paths described in these
	 * comments.
	 */
	public static boolean disabled;
}
