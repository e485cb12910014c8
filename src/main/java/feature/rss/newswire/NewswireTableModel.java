/*
 * Table model for news items in date/time, source and content columns, fed by a contract source
 * that a ModelFeedListener listens to. A ResolvedTickerHolder tracks the article the user opened,
 * and a set of recent items, kept for the number of seconds the news settings give, supports
 * highlighting. Data-change events can be throttled, and ticker resolution is passed to the
 * contract source except in single mode. The periodic ticker-resolve task is created with the
 * model and stopped in dispose.
 */
package feature.rss.newswire;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import feature.rss.ContractFeed;
import feature.rss.FeedListener;
import feature.rss.NewsItem;
import feature.rss.NewswireUtils;

import jclient.ClientConfig;

import belvalio.NewsSettings;
import belvalio.NewswirePageContent;

import jtable.basic.ColumnList;
import jtable.basic.ContextTable;
import jtable.basic.BaseTableModel;

import jutils.ExtendedCalendar;
import jutils.StringUtils;
import jutils.thread.PeriodicTask;

import twslaunch.jutils.thread.Delay;

public class NewswireTableModel extends BaseTableModel
{
	/**
	 * An item older than this many milliseconds (one minute) is never tracked as recent.
	 */
	private static final int MAX_AGE_CHECK_MS = 60000;
	private static final int MIN_REFRESH_MS = 250;
	/**
	 * Passing -1 as the column makes getCell return the row's NewsItem itself, which
	 * onMouseClicked relies on.
	 */
	private static final int NO_INDEX = -1;
	private static final int ZERO = 0;
	private static final int ONE = 1;
	/**
	 * Stepped through by the holder: nextItem returns the current item at index 0 (entry 1) but
	 * not at index 1 (entry 0).
	 */
	private static final int[] COLUMN_ORDER = new int[]{1, 0};

	private final ResolvedTickerHolder holder = new ResolvedTickerHolder(this);
	/**
	 * The default handler counts as no source at all in hasSources.
	 */
	ContractFeed contractSource = NewswireUtils.DEFAULT_HANDLER;
	private final NewswirePageContent pageContent;
	final PeriodicTask tickerResolver = new PeriodicTask("TickerResolver", 500, new TickerResolveTask(this));
	final List items = new ArrayList();
	final Set pendingTickers = new HashSet(5);
	final Set resolvedTickers = new HashSet(5);
	/**
	 * Guarded by its own monitor because RemoveContractTask removes entries later from the delay's
	 * thread.
	 */
	final Set recentItems = new HashSet();
	private long lastRefreshMs = System.currentTimeMillis();
	private final FeedListener listener = new ModelFeedListener(this);

	public ContractFeed getContractSource()
	{
		return contractSource;
	}

	/**
	 * answers whether the page content is in multi mode
	 */
	public boolean isMultiDetail()
	{
		if (pageContent == null)
		{
			return false;
		}
		if (pageContent.getMode() == NewsContractsSupplier.Mode.MULTI)
		{
			return true;
		}
		return false;
	}

	public NewswireTableModel(NewswirePageContent settings)
	{
		super(createColumns());
		this.pageContent = settings;
	}

	public boolean hasSources()
	{
		// False for no source, the default handler, or a null or empty list of sources.
		return !((contractSource == null) || (contractSource == NewswireUtils.DEFAULT_HANDLER)
			|| (contractSource.getSources() == null) || (contractSource.getSources().isEmpty()));
	}

	@Override
	public void dispose()
	{
		super.dispose();
		tickerResolver.stop();
	}

	@Override
	public void onMouseClicked(int row, int column, MouseEvent me)
	{
		// A click in any column of a row opens that row's item.
		NewsItem option = (NewsItem) getCell(row, NO_INDEX);
		openItem(option, me.getSource());
	}

	public void openItem(NewsItem option, Object source)
	{
		// Null and placeholder items are ignored; otherwise the item becomes the holder's current
		// one, restarting its stepping, before the article is shown.
		if (option == null || option.isPlaceholder())
		{
			return;
		}
		holder.setCurrent(option);
		NewswireUtils.showArticle(option, source);
	}

	/**
	 * fires a data change unless one was fired within the last MIN_REFRESH_MS
	 */
	void throttledRefresh()
	{
		long now = System.currentTimeMillis();
		// A call 200 ms after the last fired refresh is dropped and not replayed; one after 300 ms
		// fires and becomes the new reference time.
		if (now - lastRefreshMs <= MIN_REFRESH_MS)
		{
			return;
		}
		lastRefreshMs = now;
		fireTableDataChanged();
	}

	public NewsItem getCurrent()
	{
		// Null except while the holder's index points at a non-zero entry of the column order.
		return holder.nextItem();
	}

	private static ColumnList createColumns()
	{
		ColumnList list = new ColumnList();
		list.add(new DateTimeColumn());
		list.add(new SourceColumn());
		list.add(new ContentColumn());
		return list;
	}

	/**
	 * updates the contract handler
	 */
	public void setContractSource(ContractFeed handler)
	{
		// Setting the same handler again does nothing; a new one gets the listener and is
		// attached, and onChanged runs at once so the table reflects it.
		if (contractSource == handler)
		{
			return;
		}
		contractSource = handler;
		contractSource.setListener(listener);
		attach(contractSource);
		listener.onChanged();
	}

	/**
	 * passes the tickers to the contract source unless in single mode
	 */
	void resolve(Collection tickers, Set contracts)
	{
		if (pageContent.getMode() == NewsContractsSupplier.Mode.SINGLE)
		{
			return;
		}
		contractSource.resolve(tickers, contracts);
	}

	/**
	 * provides description for tooltips
	 */
	public String getToolTip(ContextTable grid, int row, int column, MouseEvent me)
	{
		return getColumnSet().getColumn(column).getTooltip(this, getCell(row, column), me);
	}

	void trackRecent(NewsItem item)
	{
		// An item is remembered only if it is real, at most a minute old, and highlighting is on
		// with a positive duration; a setting of 30 seconds removes it after a 30000 ms delay.
		if (item.isPlaceholder())
		{
			return;
		}
		if (isOld(item))
		{
			return;
		}
		NewsSettings internl = ClientConfig.instance().settings().newsSettings();
		if (!internl.isHighlightRecentNews())
		{
			return;
		}
		if (StringUtils.isPositive(internl.getHighlightRecentNewsSeconds()))
		{
			synchronized (recentItems)
			{
				recentItems.add(item);
			}
			Delay.schedule(internl.getHighlightRecentNewsSeconds() * 1000, new RemoveContractTask(this, item));
		}
	}

	/**
	 * answers whether this item is older than MAX_AGE_CHECK_MS
	 */
	private boolean isOld(NewsItem item)
	{
		// An item dated in the future gives a negative age and counts as new.
		long count = ExtendedCalendar.now() - item.getDate()
			.getTime();
		return (count > MAX_AGE_CHECK_MS);
	}

	/**
	 * answers whether the item is in the recently added set
	 */
	public boolean isRecent(NewsItem item)
	{
		synchronized (recentItems)
		{
			return (recentItems.contains(item));
		}
	}

	/**
	 * The watermark of the news window shows only while there are no headlines.
	 */
	public boolean isWatermarkHidden()
	{
		return getRowCount() > 0;
	}

	static int[] columnOrder()
	{
		return COLUMN_ORDER;
	}

	/** Whether the table shows the articles' previews: the page's choice. */
	public boolean isPreviewShown()
	{
		return pageContent != null && pageContent.isPreviewShown();
	}
}
