/*
 * Models one news article shown in the newswire table, built from raw feed values. The constructor
 * cleans the title in a fixed order (prefix strip, unescape, parse, normalize, supplier
 * formatting) and fills in a missing date, and it records whether the parsed title had an image.
 * The entry records which tabs it belongs to in two guarded sets and hands out copies of them.
 * Content is resolved lazily: when no source or content URL is known, a ContentLoader is called
 * with a listener that writes the result back here before notifying the caller. Identity for
 * hashing is title plus date, with separate full-field hashing and comparison.
 */
package feature.rss;

import com.sun.syndication.feed.synd.SyndEntryImpl;

import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.swing.table.TableCellRenderer;

import feature.mt.client.ParsedTitle;
import feature.mt.client.TitleParser;
import feature.mt.shared.reuters.HeadlineFormatter;
import feature.rss.newswire.ColumnCellRenderer;
import feature.rss.newswire.FeedSupplier;
import feature.rss.newswire.NewswireHeadline;
import feature.rss.newswire.NewswireTableModel;

import jclient.ApplicationMode;
import jclient.ClientConfig;

import jutils.AddResult;
import jutils.CalendarUtils;
import jutils.DeepComparable;
import jutils.OwnerLock;
import jutils.StringUtils;

import jxmlable.Util;

/**
 * Represents entry in news feed.<br>
 * Two instances of this class are {@link #equals} only if they have same title and published date.<br>
 */
public class NewsEntry implements Article {

	/**
	 * One renderer instance serves the content column of all entries, both for drawing and for
	 * handling clicks.
	 */
	private static final ColumnCellRenderer CONTENT_RENDERER = new ColumnCellRenderer();

	/**
	 * Prefixes stripped from the start of a title; only the first matching one is removed.
	 */
	private static final String[] ENTITY_REPLACEMENTS = { "&#33;", "!" };

	private String category;
	/**
	 * Filled by the content-loading listeners once a load reports a content URL.
	 */
	protected String contentUrl;
	private ContentLoader contentLoader;
	private final String title;
	private String description;
	private String source;
	private final Date publishedDate;
	private final NewswireHeadline supplier;
	private final String uri;
	private final OwnerLock ownerLock;
	private boolean hasImage;
	private boolean isValid;
	/**
	 * Holds tab ids, while relatedEntries holds the tab objects themselves; each is guarded by
	 * locking on the set.
	 */
	private Set tabEntries = new HashSet();
	private Set relatedEntries = new HashSet();
	/**
	 * True only when a leading prefix was stripped and a client configuration exists in
	 * financial-data mode.
	 */
	private final boolean financialData;
	private String author;

	public Date getPublishedDate() {
		return this.publishedDate;
	}

	public String getTitle() {
		return this.title;
	}

	public String getUri() {
		return this.uri;
	}

	public String getDescription() {
		return this.description;
	}

	public NewsSource getSource() {
		return this.supplier.getSource();
	}

	public boolean hasImage() {
		return this.hasImage;
	}

	public boolean isValid() {
		return this.isValid;
	}

	public CopyrightInfo getCopyrightInfo() {
		return this.supplier.getCopyrightInfo();
	}

	public NewswireHeadline getSupplier() {
		return this.supplier;
	}

	@Override
	public OwnerLock getOwnerLock() {
		return this.ownerLock;
	}

	public String getCategory() {
		return this.category;
	}

	public boolean hasTitle() {
		return StringUtils.hasText(this.title);
	}

	public Collection getTabEntries() {
		return snapshotEntries();
	}

	@Override
	public Collection getRelatedEntries() {
		return snapshotRelated();
	}

	public String getAuthor() {
		return this.author;
	}

	public boolean isSupplierEnabled() {
		return this.supplier.isEnabled();
	}

	public boolean isDefaultSupplier() {
		return this.supplier == NewswireHeadline.DEFAULT;
	}

	public void setContentLoader(ContentLoader contentLoader) {
		this.contentLoader = contentLoader;
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	public void setCategory(final String category) {
		this.category = category;
	}

	public void setAuthor(final String author) {
		this.author = author;
	}

	/**
	 * Constructor for NewsItems w/o unique URI
	 */
	public NewsEntry(String title, String description, String source, Date publishedDate, NewswireHeadline supplier) {
		// Passes an empty string as URI, so getUri returns "" rather than null for these entries.
		this("", title, description, source, publishedDate, supplier);
	}

	/**
	 * Constructor for NewsItems with URI
	 *
	 * @param uri
	 * @param title
	 * @param description
	 * @param source
	 * @param publishedDate
	 * @param supplier
	 */
	public NewsEntry(String uri, String title, String description, String source, Date publishedDate, NewswireHeadline supplier) {
		// Title and supplier must be non-null, since startsWith and getSupplierName are called on
		// them. For "&#33;Rates up" only the first matching prefix is removed, giving "Rates up",
		// and trimmed becomes true.
		boolean trimmed = false;
		for (String entity : ENTITY_REPLACEMENTS) {
			if (title.startsWith(entity)) {
				title = title.substring(entity.length());
				trimmed = true;
				break;
			}
		}
		this.financialData = trimmed && ClientConfig.hasInstance()
				&& ClientConfig.getInstance().getSettings().getApplicationMode() == ApplicationMode.FINANCIAL_DATA;
		this.uri = uri;
		title = Util.unescape(title);
		final ParsedTitle parsedTitle = TitleParser.parse(title);
		// hasImage is read from the parsed title below, before the normalized and
		// supplier-formatted string replaces it.
		title = parsedTitle.toString();
		title = StringUtils.normalize(title);
		String tmp = supplier.getSupplierName();
		title = HeadlineFormatter.format(title, tmp);
		this.title = title;
		this.source = source;
		this.hasImage = parsedTitle.hasImage();
		// A missing publication date is replaced with one derived from the current time, so later
		// date comparisons never see null.
		this.publishedDate = publishedDate == null ? CalendarUtils.toCalendar(new Date(), null).getTime() : publishedDate;
		this.supplier = supplier;
		this.description = description;
		this.ownerLock = new OwnerLock(this);
		// Validity is judged on the final formatted title, not on the raw input.
		this.isValid = StringUtils.isValid(this.title);
	}

	public static final NewsEntry fromFeedEntry(CopyrightInfo ci, SyndEntryImpl article) {
		// Articles with no URI are rejected with null; accepted ones need a non-null description,
		// and their link is stored as the source while the entry's own URI stays empty.
		if (StringUtils.isEmpty(article.getUri())) {
			return null;
		}
		return new NewsEntry(article.getTitle(), article.getDescription().getValue(), article.getLink(), article.getPublishedDate(), new FeedSupplier(ci));
	}

	public boolean matchesKey(NewsItem otherItem) {
		return StringUtils.equal(getUri(), otherItem.getUri()) &&
				StringUtils.equal(getCopyrightInfo(), otherItem.getCopyrightInfo()) &&
				StringUtils.equal(getPublishedDate(), otherItem.getPublishedDate());
	}

	public boolean isNewerThan(NewsItem otherItem) {
		return getSupplier().isEnabled() &&
				StringUtils.equal(getUri(), otherItem.getUri()) &&
				StringUtils.equal(getCopyrightInfo(), otherItem.getCopyrightInfo()) &&
				getPublishedDate().after(otherItem.getPublishedDate());
	}

	private Collection snapshotRelated() {
		synchronized (this.relatedEntries) {
			// Copies under the set's lock so callers can iterate without holding it while other
			// threads register tabs.
			return new ArrayList(this.relatedEntries);
		}
	}

	private Collection snapshotEntries() {
		synchronized (this.tabEntries) {
			return new ArrayList(this.tabEntries);
		}
	}

	/**
	 * Appends tab
	 *
	 * @param tab
	 * @return {@link AddResult#INSERT} if entry has been added during this call and
	 *         {@link AddResult#NO_CHANGE} otherwise.
	 */
	@Override
	public AddResult registerEntry(FeedTag tab) {
		boolean insert = false;
		synchronized (this.tabEntries) {
			// Id and object sets are locked one after the other, never nested; the tab object is
			// added only when its id was new, so a second tab with an already seen id is not added
			// to the related set.
			insert = this.tabEntries.add(tab.getId());
		}
		if (insert) {
			synchronized (this.relatedEntries) {
				this.relatedEntries.add(tab);
			}
		}
		return insert ? AddResult.INSERT : AddResult.NO_CHANGE;
	}

	public TableCellRenderer getCellRenderer(IEventEntry.Column column) {
		// Only the content column gets a custom renderer; every other column gets null.
		return column == IEventEntry.Column.CONTENT ?
				CONTENT_RENDERER :
				null;
	}

	/* (non-Javadoc)
	 * @see feature.rss.Article#loadContent
	 */
	public void loadContent(final ContentStatusListener onStatusChanged) {
		// Loads only when no source text exists yet and a loader is set; otherwise the current
		// source and content URL, possibly null, are reported at once.
		if (!StringUtils.hasText(this.source) && this.contentLoader != null) {
			this.contentLoader.load(new NewsEntryListener(this, onStatusChanged));
		}
		else {
			onStatusChanged.onStatusChanged(this.source, this.contentUrl);
		}
	}

	/* (non-Javadoc)
	 * @see feature.rss.Article#loadContentFromUrl
	 */
	public void loadContentFromUrl(final URL url, final ContentStatusListener onStatusChanged) {
		// A known content URL is reported without loading; without one and without a loader, the
		// caller's own URL is reported, so url must be non-null in that case.
		if (StringUtils.hasText(this.contentUrl)) {
			onStatusChanged.onStatusChanged(this.source, this.contentUrl);
		}
		else if (this.contentLoader != null) {
			this.contentLoader.load(new NewsEntryUrlListener(this, onStatusChanged));
		}
		else {
			onStatusChanged.onStatusChanged(this.source, url.toString());
		}
	}

	/**
	 * Checks equality of two news items by checking title and published date.
	 */
	@Override
	public boolean equals(final Object o) {
		boolean equal = false;
		if (o == this) {
			equal = true;
		}
		else if (o instanceof NewsEntry) {
			final NewsEntry rhs = (NewsEntry) o;
			// Only title and date decide equality, so entries differing in description, supplier
			// or URI are equal here.
			equal = StringUtils.equal(this.title, rhs.title);
			equal = equal && StringUtils.equal(this.publishedDate, rhs.publishedDate);
		}

		return equal;
	}

	/**
	 * Computes hash key of two fields of news item. Corresponds to {@link #equals}
	 * implementation.
	 */
	@Override
	public int hashCode() {
		// Sums the two hashes of the fields equals uses, keeping equal entries on equal hashes.
		int hash = StringUtils.hash(this.title);
		hash += StringUtils.hash(this.publishedDate);
		return hash;
	}

	/**
	 * Computes hash key on all fields of news item.
	 */
	public int fullHash() {
		// Covers the same five fields that isSameEntry compares.
		int hash = StringUtils.hash(this.title);
		hash += StringUtils.hash(this.description);
		hash += StringUtils.hash(this.source);
		hash += StringUtils.hash(this.publishedDate);
		hash += StringUtils.hash(this.supplier);
		return hash;
	}

	/**
	 * Compares to news items by all their parts.
	 */
	public boolean isSameEntry(final DeepComparable o) {
		if (o == this) {
			return true;
		}

		if (!(o instanceof NewsEntry)) {
			return false;
		}

		final NewsEntry rhs = (NewsEntry) o;
		if (!StringUtils.equal(this.title, rhs.title)) {
			return false;
		}
		if (!StringUtils.equal(this.description, rhs.description)) {
			return false;
		}
		if (!StringUtils.equal(this.source, rhs.source)) {
			return false;
		}
		if (!StringUtils.equal(this.publishedDate, rhs.publishedDate)) {
			return false;
		}
		if (!StringUtils.equal(this.supplier, rhs.supplier)) {
			return false;
		}

		return true;
	}

	public void onClick(MouseEvent event, NewswireTableModel tableModel, IEventEntry.Column column) {
		if (column == IEventEntry.Column.CONTENT) {
			CONTENT_RENDERER.showDetails(tableModel, this, event);
		}
	}

	@Override
	public String toString() {
		return "NewsEntry: " +
				"m_title [" + this.title + "], " +
				"m_description [" + this.description + "], " +
				"v [" + this.source + "], " +
				"m_publishedDate [" + this.publishedDate + "], " +
				"m_supplierName [" + this.supplier + "] ";
	}

	/**
	 * Package-level access to the private source field, used by the loading listeners to store a
	 * loaded source.
	 */
	static String setSource(NewsEntry entry, String source) {
		entry.source = source;
		return source;
	}

	static String getSource(NewsEntry entry) {
		return entry.source;
	}
}
