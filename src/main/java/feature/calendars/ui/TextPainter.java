package feature.calendars.ui;

import feature.calendars.content.CalendarSource;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.table.TableCellRenderer;

import jtable.basic.IColumn;
import jtable.basic.TextRenderer;
import jtable.jtsrow.JtsRow;
import jtable.jtsrow.RowTableModel;

import trader.common.tag.Tag;

import veldaren.table.SelfSizingCell;

/**
 * A row that shows one text over a span of its table's columns (from the span's first column to
 * its last, Integer.MAX_VALUE for the end of the row): the first cell of the span holds the text,
 * the others stay empty, and the table sizes the span to the text. The other cells are left to
 * their columns.
 */
public class TextPainter extends CalendarRow implements SelfSizingCell {
	private static final TextRenderer renderer = new TextRenderer();

	private final String m_text;
	private final int m_start;
	private final int m_end;

	TextPainter(CalendarSource owner, String text, int start, int end, boolean editAllowed) {
		super(owner, null);
		m_text = text;
		m_start = start;
		m_end = end;
	}

	/** A row showing the tag's text over the whole row. */
	TextPainter(Tag tag) {
		this(CalendarSource.EMPTY, tag.getText(), 0, Integer.MAX_VALUE, false);
	}

	@Override
	public String getText() {
		return m_text;
	}

	/** The first column of the span. */
	@Override
	public int getMaxHeight() {
		return m_start;
	}

	/** The last column of the span. */
	@Override
	public int getMaxWidth() {
		return m_end;
	}

	/** The font of the text: the view's font, a point larger. */
	public Font getTextFont() {
		return CalendarStyles.toMediumFont(CalendarStyles.getSmallFont());
	}

	/** Whether the column lies in the row's span. */
	public boolean handlesCell(JtsRow row, IColumn column) {
		int index = columnIndex(column);
		return index >= m_start && index <= m_end;
	}

	private int columnIndex(IColumn column) {
		RowTableModel model = getModel();
		return model == null ? -1 : model.getColumns().indexOf(column);
	}

	@Override
	public TableCellRenderer getRenderer(JtsRow row, IColumn column) {
		return handlesCell(row, column) ? renderer : null;
	}

	@Override
	public String getToolTipText(JtsRow row, IColumn column, MouseEvent event) {
		return handlesCell(row, column) ? getText() : null;
	}

	public boolean isSelfSizing() {
		return m_start != Integer.MAX_VALUE;
	}

	/** Puts the text into the renderer (a label) in the text font; the width is not needed. */
	public void fillRenderer(Component component, int width) {
		if (component instanceof JLabel) {
			((JLabel) component).setText(getText());
		}
		applyFont(component, null, null);
	}

	public void applyFont(Component render, Container container, Font preview) {
		render.setFont(preview != null ? preview : getTextFont());
	}

	/** Cells of the span show the text (in the first) or nothing; the others are the columns'. */
	@Override
	public void renderCell(CalendarTable2 table, IColumn column, Component component, boolean isSelected, boolean hasFocus) {
		if (!handlesCell(this, column)) {
			super.renderCell(table, column, component, isSelected, hasFocus);
			return;
		}
		styleComponent(component);
		if (columnIndex(column) == m_start) {
			fillRenderer(component, 0);
		} else if (component instanceof JLabel) {
			((JLabel) component).setText("");
		}
	}
}
