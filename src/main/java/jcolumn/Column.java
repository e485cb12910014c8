package jcolumn;
import feature.selector.SelectorRoute;
import jtable.basic.TableContext;
import jtable.basic.ColumnCellHandler;
import jcolumn.style.TextStyle;
import jcolumn.sort.ValueComparator;
import jcolumn.sort.SortSpec;
import jcolumn.sort.SortContext;
import jclient.TableRow;
import jclient.Row;
import jclient.ClientConfig;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.SwingConstants;
import javax.swing.JLabel;
import java.util.Comparator;
import java.awt.event.MouseEvent;
import java.awt.Component;
import java.awt.Color;

import jxmlable.DontObfuscate;

/**
 * A column of a layout: its type id, its width and its index in the table model.
 */
public class Column implements DontObfuscate, Cloneable, jtable.basic.IColumn
{
  /** The width of a column whose width the table computes from its content. */
  public static final int AUTO_WIDTH = 0;

  private int m_id;
  protected int m_width;
  private int m_modelIndex;
  protected String m_name;

  public Column(int id, int width, int modelIndex) {
    m_id = id;
    m_width = width;
    m_modelIndex = modelIndex;
  }

  public int getId() { return m_id; }

  public int getWidth() { return m_width; }

  public void setWidth(int width) { m_width = width; }

  public int getModelIndex() { return m_modelIndex; }

  /** The key of the column's display name. */
  public String getName() { return m_name; }

  public void setName(String name) { m_name = name; }

  /** The column's display name: its label, else its name; empty when it has none. */
  public String getHeaderText() { return m_label != null ? m_label : m_name == null ? "" : ji18n.Language.get(m_name); }

  /** The column's value for the row: its value of the row (getValue); the column kinds give theirs. */
  public Object getCellValue(jclient.TableRow row) { return getValue(row); }

  public Column createCopy() {
    try {
      return (Column) clone();
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }







  // what init sets up again for each table: not saved with the layout
  protected transient Layout m_layout;
  protected transient int m_alignment = SwingConstants.LEFT;
  protected transient String m_tooltip;
  protected transient String m_toolTip;
  protected transient String m_label;
  protected transient TableCellEditor m_editor;

  protected Column() {
  }

  /** The session the columns show data of. */
  public static ClientConfig client() { return ClientConfig.getInstance(); }

  public ClientConfig getClientConfig() { return client(); }

  /** Sets the column up for a layout at the position (its id); calls initialize. */
  public void init(ClientConfig config, Layout layout, int pos) {
    initialize(config, layout, pos);
  }

  /** Binds the column to its layout. */
  public void initialize(ClientConfig config, Layout layout, int hash) {
    m_layout = layout;
    if (hash > 0) {
      m_id = hash;
    }
  }

  public Layout getLayout() { return m_layout; }

  /** The key the column is bound under (hotkey clicks): its id. */
  public String getKey() { return String.valueOf(m_id); }

  /** The kind of column; the id unless a column kind says otherwise. */
  public int getTypeId() { return m_id; }

  public String getDisplayName() { return getHeaderText(); }

  public void setLabel(String label) { m_label = label; }

  public void setTooltip(String tooltip) { m_tooltip = tooltip; }

  public void setToolTip(String tooltip) { m_toolTip = tooltip; }

  public void setPreferredWidth(int width) { setWidth(width); }

  public int getAlignment() { return m_alignment; }

  /** Whether a layout must keep the column. */
  public boolean isRequired() { return false; }

  /** The value of the row in this column; none for a plain column. */
  public Object getValue(Row row) { return null; }

  /** The text of a cell for the row: its label (boolean cells). */
  public String getLabel(Row row) { return getHeaderText(); }

  /** The text the value shows: styled pieces joined by blanks, null as empty. */
  public static String textOf(Object value) {
    if (value == null) {
      return "";
    }
    if (value instanceof TextStyle[]) {
      StringBuilder sb = new StringBuilder();
      for (TextStyle s : (TextStyle[]) value) {
        sb.append(sb.length() > 0 ? " " : "").append(s.getText());
      }
      return sb.toString();
    }
    return value.toString();
  }

  /** The tooltip of a cell: the column's tooltip. */
  public String getToolTip(TableContext context, Object row, MouseEvent event) { return m_tooltip != null ? m_tooltip : m_toolTip; }

  /** The tooltip the table shows for a cell: the cell handler's, else getToolTip. */
  public String getToolTipText(TableContext context, Object row, MouseEvent event) {
    String text = getCellHandler().getTooltipText(context, row, event, this);
    return text != null ? text : getToolTip(context, row, event);
  }

  public boolean isEditable(TableContext context) { return m_editor != null; }

  public boolean isClickable(Row row, TableContext context) { return false; }

  /** A click on a cell of the column; a plain column does nothing with it. */
  public void onClick(TableContext context, Object row, MouseEvent event) {
  }

  public TableCellEditor getCellEditor(TableContext context, Object row) { return m_editor; }

  /** Fills the editor for the row before it shows; a plain editor needs nothing. */
  public void updateEditorValues(TableContext context, Object row, Component component, boolean selected) {
  }

  /** Stores an edited value: the column kinds that edit store theirs. */
  public void setValueAt(TableContext context, Object row, Object value) {
  }

  /** The feature a click on the column's header selects; none by default. */
  public SelectorRoute getSelector() { return null; }

  public CellColoringRule getCellColoringRule(Object row) { return CellColoringRule.BG_PROTECTED; }

  public CellColoringRule getColoringRule(Object row) { return getCellColoringRule(row); }

  public ColumnCellHandler getCellHandler() { return ColumnCellHandler.DEFAULT; }

  /** The renderer of the column's cells; null for the table's own. */
  public TableCellRenderer getRenderer(TableContext context) { return null; }

  /** Shows the row's value in the renderer component (customizeRenderer). */
  public void renderCell(TableContext context, Object row, Component c, boolean selected, boolean hasFocus) {
    customizeRenderer(context, row, c, selected, hasFocus);
  }

  /** Puts the row's value, alignment and colours on the component, then the cell handler decorates it. */
  public void customizeRenderer(TableContext context, Object row, Component c, boolean selected, boolean hasFocus) {
    if (c instanceof JLabel) {
      ((JLabel) c).setHorizontalAlignment(m_alignment);
    }
    if (row instanceof TableRow) {
      renderValue(c, selected, (TableRow) row, getCellValue((TableRow) row));
      applyColors((TableRow) row, selected, c);
    }
    getCellHandler().decorateComponent(context, row, c, this);
  }

  /** Shows the value as the text of a label. */
  protected void renderValue(Component c, boolean selected, Row row, Object value) {
    if (c instanceof JLabel) {
      ((JLabel) c).setText(textOf(value));
    }
  }

  public void applyColors(Row row, boolean selected, Component c) {
    if (!selected && row instanceof TableRow) {
      applyColors((TableRow) row, c);
    }
  }

  /** Gives the cell the column's colours, where it has them. */
  public void applyColors(TableRow row, Component c) {
    if (m_fg != null) {
      setForegroundColor(c, m_fg);
    }
    if (m_bg != null) {
      setBackgroundColor(c, m_bg);
    }
  }

  protected static void setBackgroundColor(Component c, Color color) {
    c.setBackground(color);
    if (c instanceof JLabel) {
      ((JLabel) c).setOpaque(true);
    }
  }

  protected static void setForegroundColor(Component c, Color color) { c.setForeground(color); }

  /** The order of rows when the table sorts by this column (sort gives the direction). */
  public Comparator getComparator(SortSpec sort) { return getComparator((SortContext) sort); }

  /** Compares the rows' values in this column. */
  public Comparator getComparator(SortContext context) { return new ValueComparator(this); }

  /** Prepares the renderer component for the row: the row's colours. */
  public void prepare(TableRow row, Component c) { row.configure(c); }



  // the column's colours, saved with the layout
  protected Color m_fg;
  protected Color m_bg;

  /** The colours of the column's cells; null keeps the table's. */
  public void setForeground(Color color) { m_fg = color; }

  public void setBackground(Color color) { m_bg = color; }

  /** Column types (getType): prices, sizes and percentages; 0 for other columns. */
  public static final int TYPE_PRICE = 8;
  public static final int TYPE_SIZE = 16;
  public static final int TYPE_PERCENT = 32;

  private int m_type;

  /** The kind of values the column shows (TYPE_PRICE, TYPE_SIZE, TYPE_PERCENT); 0 for others. */
  public int getType() { return m_type; }

  public void setType(int type) { m_type = type; }


  // the titles a layout gives the column instead of its own (the portfolio's investment layouts)
  protected transient String m_shortTitle;

  /** Shows the column under the title. */
  public void setTitle(String title) { m_label = title; }

  public void setShortTitle(String title) { m_shortTitle = title; }

  /** The short title: the one set, else the header text. */
  public String getShortTitle() { return m_shortTitle != null ? m_shortTitle : getHeaderText(); }
}
