package belvalio;

import jcolumn.ArLayout;

import jxmlable.DontObfuscate;

/**
 * Settings of the quote tables: their column layouts, grid, header, row height and font size.
 */
public class LayoutSettings implements DontObfuscate
{
  private ArLayout m_arLayout = new ArLayout();
  private boolean m_showGrid = true;
  private boolean m_showHeader = true;
  private int m_rowHeight = 16;
  private int m_fontSize = 12;

  public ArLayout getArLayout() { return m_arLayout; }

  public boolean isShowGrid() { return m_showGrid; }

  public void setShowGrid(boolean showGrid) { m_showGrid = showGrid; }

  public boolean isShowHeader() { return m_showHeader; }

  public void setShowHeader(boolean showHeader) { m_showHeader = showHeader; }

  public int getRowHeight() { return m_rowHeight; }

  public int getFontSize() { return m_fontSize; }

  // extra room around the contract editor's label
  private boolean m_padded;

  public boolean isPadded() { return m_padded; }

  public void setPadded(boolean padded) { m_padded = padded; }

  // the tables' own column layouts (added by Q2)
  private jtable.layout.ArColumnLayout m_columnLayouts = new jtable.layout.ArColumnLayout();

  /** The page layouts (the saved layouts of the tables). */
  public Iterable<jcolumn.Layout> getPageLayouts() { return m_arLayout.getLayouts(); }

  public jtable.layout.ArColumnLayout getColumnLayouts() { return m_columnLayouts; }
}
