/*
 * Shows the news table model in a flat, non-selectable table inside a transparent scroll pane and
 * handles what surrounds it. The constructor attaches helper listeners for the model, viewport,
 * mouse wheel and resizes, plus a toolkit-wide mouse-motion listener that only detach removes.
 * Layout and column-width work runs through 500-step debouncers or a delay, doLayout keeps the
 * hosting window's cursor, and column widths are saved to and read back from the workspace
 * settings under the model's profile key.
 */
package feature.rss.newswire;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.table.TableColumn;

import feature.search.recorder.RecorderTarget;

import jclient.BaseFrame;
import jclient.ClientConfig;

import belvalio.IContentProvider;

import jtable.basic.IColumn;
import jtable.basic.BaseTableModel;

import veldaren.table.IcepackUIDelegate;

import jutils.StringUtils;
import jutils.thread.Debouncer;

import trader.common.ComponentUtils;
import trader.common.ui.ProfilableJtsTable;

import twslaunch.jutils.thread.Delay;

/**
 * shows the newswire table inside a scroll pane
 */

public class NewsPanel extends JPanel implements RecorderTarget {

	private static final String TITLE = "News";
	private static final int PADDING = 5;
	static final Cursor HAND_CURSOR = Cursor
			.getPredefinedCursor(Cursor.HAND_CURSOR);
	final NewswireTableModel model;
	final ProfilableJtsTable table;
	final JScrollPane scrollPane;
	private final IContentProvider contentProvider = new RatiosListener(this);
	Window window;
	/**
	 * Cursor the current window had when the panel arrived in it, put back when the panel moves to
	 * another window.
	 */
	Cursor savedCursor;
	/**
	 * Registered for mouse motion across the whole application; a panel dropped without detach
	 * stays referenced by the toolkit.
	 */
	AWTEventListener awtListener = new RatiosUpdateTask(this);
	/**
	 * refresh triggers this debouncer, so a burst of calls runs the layout task once.
	 */
	final Debouncer layoutRefresh = Debouncer.create(500,
			new PortfolioController(this));
	final Debouncer columnRefresh = Debouncer.create(500,
			new ColumnWidthTask(this));
	final Runnable layoutTask = new LayoutTask(this);
	private final Runnable columnTask = new ColumnTask(this);

	public NewswireTableModel getModel() {
		return model;
	}

	public NewsPanel(NewswireTableModel model) {
		super();
		IcepackUIDelegate delegate = new IcepackUIDelegate();
		delegate.setFlat(true);
		this.model = model;
		this.table = new ProfilableJtsTable(model, model.getColumnSet().getProfile(),
				contentProvider, "News", model.getProfileKey());
		this.table.setUI(delegate);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		// A non-null tooltip text registers the table with Swing's ToolTipManager, which is what
		// makes hover tooltips be requested.
		table.setToolTipText("");
		table.setRowSelectionAllowed(false);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		this.model.addTableModelListener(new PanelModelListener(this));

		scrollPane = new JScrollPane(table);
		scrollPane.getVerticalScrollBar().setUnitIncrement(20);
		setLayout(new BorderLayout());
		add(scrollPane, BorderLayout.CENTER);
		// Borders and opacity are taken off the pane and its viewport so the table sits flat on
		// the panel's background.
		scrollPane.setBorder(null);
		scrollPane.setOpaque(false);
		scrollPane.getViewport().setOpaque(false);
		scrollPane.getViewport().setBorder(null);
		scrollPane.getViewport().addChangeListener(new ViewportListener(this));
		scrollPane.addMouseWheelListener(new WheelListener(this));

		this.addComponentListener(new ComponentResizeListener(this));
		Toolkit.getDefaultToolkit().addAWTEventListener(awtListener,
				AWTEvent.MOUSE_MOTION_EVENT_MASK);
	}

	/**
	 * remembers the cursor of the window the panel is placed in and restores the old window's cursor
	 */
	@Override
	public void doLayout() {
		Window w = (Window) StringUtils.getWindow(this);
		// Acts only when the panel is in a different window: the old window gets back its saved
		// cursor before the new window's cursor is saved.
		if (w != null && this.window != w) {
			if (this.window != null) {
				window.setCursor(savedCursor);
			}
			this.window = w;
			savedCursor = window.getCursor();
		}
		super.doLayout();
	}

	/**
	 * The RecorderTarget hooks do nothing for this panel.
	 */
	public void onRecordStart() {
	}

	public void onRecordStop() {
	}

	public void setRecording(boolean active) {
	}

	void fitColumns() {
		// Only the first two columns are fitted: each needs its info width plus 5 pixels of
		// padding and is then fixed at that width; a column already wider stays as it is. For
		// example, info width 80 with preferred width 70 sets preferred, min and max to 85.
		for (int i = 0; i < 2; i++) {
			IColumn intlColumnInfo = ((BaseTableModel) table.getModel())
					.getColumnInfo(i, -1);
			TableColumn column = table.getColumnModel().getColumn(i);
			int currentWidth = column.getPreferredWidth();
			int requiredWidth = intlColumnInfo.getWidth() + PADDING;
			if (requiredWidth >= currentWidth) {
				column.setPreferredWidth(requiredWidth);
				column.setMaxWidth(requiredWidth);
				column.setMinWidth(requiredWidth);
			}
		}
	}

	/**
	 * runs the column task after a short delay
	 */
	void scheduleColumnFit() {
		Delay.schedule(500, columnTask);
	}

	public void refresh() {
		layoutRefresh.trigger();
	}

	public void detach() {
		// Call when the panel is discarded, since the toolkit holds this listener until it is
		// removed.
		Toolkit.getDefaultToolkit().removeAWTEventListener(awtListener);
		removeAll();
	}

	/**
	 * adjusts the background and the font
	 */
	void updateFont() {
		Window w = SwingUtilities.getWindowAncestor(this);
		if (w instanceof BaseFrame) {
			((BaseFrame) w).onOpen();
		}
		table.setBackground(UIManager.getColor("NewsPanel" + ".background"));
		Font baseFont = ClientConfig.instance()
				.newsFont();
		// Without a configured news font the look-and-feel's TextArea font is used; the table gets
		// it two points smaller, so 12 becomes 10.
		baseFont = (baseFont != null) ? baseFont : UIManager
				.getFont("TextArea" + ".font");
		table.setFont(ComponentUtils.resize(baseFont,
				baseFont.getSize() - 2));
	}

	@Override
	public String getToolTipText(MouseEvent event) {
		int viewRow = table.rowAtPoint(event.getPoint());
		// Off any row or column there is no tooltip; the column is mapped to model order so a
		// moved column still gets its own tooltip.
		if (viewRow == -1) {
			return null;
		}
		int column = table.convertColumnIndexToModel(table
				.columnAtPoint(event.getPoint()));
		if (column != -1) {
			return model.getToolTip(table, viewRow, column, event);
		} else {
			return null;
		}
	}

	private static final String WIDTHS_WINDOW = "NewsTable";
	private static final String WIDTHS_KEY = "ColumnWidths";

	/** Keeps the widths of the table's columns with the workspace, under the table's profile key. */
	public void storeSettings() {
		StringBuilder widths = new StringBuilder();
		for (int i = 0; i < table.getColumnModel().getColumnCount(); i++) {
			// Widths are written in the column model's current order, comma-separated, such as
			// 120,80,300; loadSettings reads them back by index.
			widths.append(i > 0 ? "," : "").append(table.getColumnModel().getColumn(i).getWidth());
		}
		ClientConfig.instance().getWindowsSettings().getWindow(WIDTHS_WINDOW, model.getProfileKey())
				.put(WIDTHS_KEY, widths.toString());
	}

	/** Gives the table's columns the widths kept with the workspace, when there are some. */
	public void loadSettings() {
		belvalio.WindowConfiguration config = ClientConfig.instance().getWindowsSettings().find(WIDTHS_WINDOW,
				model.getProfileKey());
		// No saved configuration, or no widths entry in it, leaves the current widths alone.
		Object widths = config == null ? null : config.get(WIDTHS_KEY);
		if (widths == null) {
			return;
		}
		String[] values = widths.toString().split(",");
		// Widths are applied by position until either the stored values or the columns run out; an
		// entry that is not a number is logged and skipped. For example, 120,x sets column 0 to
		// 120 and leaves column 1 unchanged.
		for (int i = 0; i < values.length && i < table.getColumnModel().getColumnCount(); i++) {
			try {
				table.getColumnModel().getColumn(i).setPreferredWidth(Integer.parseInt(values[i].trim()));
			} catch (NumberFormatException e) {
				StringUtils.logWarning("News table width not understood: " + values[i]);
			}
		}
	}

	/** A panel shown again is laid out anew (its size may have changed while it was hidden). */
	public void setActive(boolean active) {
		if (active) {
			refresh();
		}
	}
}
