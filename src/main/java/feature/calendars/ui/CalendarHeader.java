package feature.calendars.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import javax.swing.CellRendererPane;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * A table header with a band over the column headers, in which each subset header shows its text
 * over the columns it groups.
 */
public class CalendarHeader extends JTableHeader {
	private final List<ColumnSubsetHeader> m_subsets = new ArrayList<ColumnSubsetHeader>();
	private final CellRendererPane m_pane = new CellRendererPane();

	public CalendarHeader(TableColumnModel model) {
		super(model);
		add(m_pane);
	}

	public void addSubsetHeader(ColumnSubsetHeader header) {
		m_subsets.add(header);
	}

	/** Fits the subsets over their columns. */
	public void refresh() {
		for (ColumnSubsetHeader subset : m_subsets) {
			subset.fitSelectedColumns(getColumnModel());
		}
		revalidate();
		repaint();
	}

	/** The height of the band: that of the highest subset text; none before the header has its table. */
	private int band() {
		int band = 0;
		if (getTable() != null) {
			for (ColumnSubsetHeader subset : m_subsets) {
				band = Math.max(band, subset.getHeaderSize(getTable()).height);
			}
		}
		return band;
	}

	/** The column headers sit under the band. */
	@Override
	public Rectangle getHeaderRect(int column) {
		Rectangle r = super.getHeaderRect(column);
		int band = band();
		r.y += band;
		r.height = Math.max(0, r.height - band);
		return r;
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension d = super.getPreferredSize();
		return new Dimension(d.width, d.height + band());
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		int band = band();
		if (band == 0) {
			return;
		}
		for (ColumnSubsetHeader subset : m_subsets) {
			int from = Integer.MAX_VALUE;
			int to = Integer.MIN_VALUE;
			for (TableColumn column : subset.getColumns()) {
				int index = indexOf(column);
				if (index < 0) {
					continue;
				}
				Rectangle r = super.getHeaderRect(index);
				from = Math.min(from, r.x);
				to = Math.max(to, r.x + r.width);
			}
			if (from >= to) {
				continue;
			}
			Component c = subset.getRenderer().getTableCellRendererComponent(getTable(), subset.getText(), false, false, -1, -1);
			m_pane.paintComponent(g, c, this, from, 0, to - from, band, true);
		}
	}

	private int indexOf(TableColumn column) {
		TableColumnModel model = getColumnModel();
		for (int i = 0; i < model.getColumnCount(); i++) {
			if (model.getColumn(i) == column) {
				return i;
			}
		}
		return -1;
	}
}
