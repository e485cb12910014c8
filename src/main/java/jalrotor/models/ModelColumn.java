/*
 * Base table column tied to one model name, with a display index and a localized header. The base
 * renderer shows the model's display name centered, with a light grey rule on the left. Subclasses
 * override it to show per-row values. Columns sort by model name through AccountNameComparator,
 * then by display index, so each model's columns stay together in index order.
 */
package jalrotor.models;

import jalrotor.def.AccountSpec;

import java.awt.Color;
import java.awt.Component;
import java.util.Comparator;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

import ji18n.Language;

import jtable.basic.NonEditableColumn;
import jtable.basic.TableContext;

import jutils.StringUtils;

public class ModelColumn extends NonEditableColumn implements Comparable
{
  private static Comparator nameComparator = new AccountNameComparator();

  protected final String m_modelName;
  private final int   m_displayIndex;
  private String      m_headerText;
  
  public ModelColumn( String modelName, int displayIndex, String tag)
    {
      m_modelName    = modelName;
      m_displayIndex = displayIndex;
      m_headerText   = Language.get( tag);
    }
  
  public void renderCell( AccountSummaryModel model, AccountRow row,
			  Component cellComp, boolean selected, boolean hasFocus)
    {
      JLabel lbl = (JLabel)cellComp;
      lbl.setText( AccountSpec.displayNameFor( m_modelName));
      lbl.setHorizontalAlignment( JLabel.CENTER);
      lbl.setBorder( BorderFactory.createMatteBorder( 0, 1, 0, 0, Color.LIGHT_GRAY));
    }//renderCell()

  public void renderCell( TableContext context, Object row,
			  Component cellComp, boolean selected, boolean hasFocus)
    {
      renderCell( (AccountSummaryModel)context, (AccountRow)row, cellComp, selected, hasFocus);
    }

  public String getHeaderText() { return m_headerText; }
  
  public int getPreferredWidth() { return 80; }

  /**
   * Outside strict mode, a difference in names decides the order. For the same model the result is
   * this index minus the other's, so market value (1) against percent (2) gives -1. In strict mode
   * the name comparison result minus the other's index is returned.
   */
  public int compareColumns( ModelColumn mc)
    {
      int val = nameComparator.compare( m_modelName, mc.m_modelName);
      if ( !AccountModelManager.strictMode && val != 0) { return val; }
      return ( AccountModelManager.strictMode ? val : m_displayIndex) - mc.m_displayIndex;
    }//compareColumns()

  /**
   * Built from the model name and the concrete class, matching equals, which requires the same
   * class and the same model name.
   */
  public int hashCode() { return m_modelName.hashCode() * 37 + getClass().hashCode(); }

  public boolean equals ( Object obj)
    {
      // Calls getClass on obj, so obj must not be null.
      boolean result = ( obj.getClass() == getClass() ) && isSameModel( (ModelColumn)obj);
      return AccountModelManager.strictMode ? result : ( result ? true: false);
    }
  
  public boolean isSameModel( ModelColumn other)
    {
      return StringUtils.areEqual( m_modelName, other.m_modelName);
    }

  // Comparable interface....
  
  public int compareTo( Object other) { return compareColumns( (ModelColumn)other); }
};
