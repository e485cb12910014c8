package com.ib.chart.gui;

import java.awt.BorderLayout;
import java.awt.Font;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import jclient.ClientContext;
import jclient.Record;

import trader.common.QuoteSet;
import trader.common.data.table.TableListener;
import trader.common.hotkey.HotkeyHandler;
import trader.common.quote.QuoteRowModel;
import trader.common.quote.QuoteSource;
import trader.common.quote.QuoteTable;

import com.ib.chart.ChartWindow;
import com.ib.chart.charting.ChartraDataPanel;
import com.ib.chart.trader.OrderEntryContext;
import com.ib.chart.trader.OrderModel;

/**
 * The quote zone of a chart: a quote table of the chart's contracts with their market data. The
 * selected row is the quote source of Chart Trader; its font follows the quote zone font size.
 */
public class QuoteTablePanel extends JPanel {
	private final ChartWindow window;
	private final QuoteRowModel model;
	private final QuoteTable table;
	private final TableListener listener;
	private final List<Runnable> quoteListeners = new CopyOnWriteArrayList<Runnable>();
	private final QuoteSource quoteSource = new QuoteSource() {
		public Record getQuote() {
			int row = table.getSelectedRow();
			return row < 0 || row >= model.getRowCount() ? Record.EMPTY : model.getRowAt(row).getRecord();
		}

		public void addQuoteListener(Runnable l) {
			quoteListeners.add(l);
		}

		public void removeQuoteListener(Runnable l) {
			quoteListeners.remove(l);
		}
	};

	QuoteTablePanel(ClientContext client, ChartraDataPanel chart, ChartWindow window, OrderModel orderModel, QuoteTableModelFactory factory,
			TableListener listener, HotkeyHandler hotkeys, OrderEntryContext entry, Object unused) {
		super(new BorderLayout());
		this.window = window;
		this.listener = listener;
		this.model = factory.createModel();
		this.table = new QuoteTable(model, 1);
		table.getSelectionModel().addListSelectionListener(e -> {
			if (e.getValueIsAdjusting())
				return;
			Record quote = quoteSource.getQuote();
			for (Runnable l : quoteListeners)
				l.run();
			listener.onRowSelected(quote);
		});
		add(new JScrollPane(table), BorderLayout.CENTER);
		model.subscribe();
		updateAppearance(this);
	}

	public QuoteSource getQuoteSource() {
		return quoteSource;
	}

	public QuoteTable getTable() {
		return table;
	}

	/** Lists the contracts; the table shows as many rows as there are. */
	public void setQuotes(QuoteSet quotes) {
		model.setRecords(quotes.toArray());
		revalidate();
	}

	/** Gives the table the quote zone font size of the shared chart settings. */
	public static void updateAppearance(QuoteTablePanel panel) {
		int size = panel.window.getChartConfig().getSharedSettings().getQuoteZoneFontSize();
		Font font = panel.table.getFont().deriveFont((float) size);
		panel.table.setFont(font);
		panel.table.setRowHeight(panel.table.getFontMetrics(font).getHeight() + 2);
	}

	public void destroy() {
		model.unsubscribe();
		model.destroy();
	}
}
