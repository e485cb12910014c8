/*
 * Column with display index 2 that shows each row's percent of net liquidation value for one
 * model, right-aligned with 2-pixel padding. Index 2 sorts it after that model's market value
 * column.
 */
package jalrotor.models;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

public class PctLiqModelColumn extends ModelColumn
{
  public PctLiqModelColumn( String modelName)
    { super( modelName, 2, "Net_Liquidation_Value_Pect"); }

  public void renderCell(  AccountSummaryModel model, AccountRow row,
			   Component cellComp, boolean selected, boolean hasFocus)
    {
      JLabel lbl = (JLabel)cellComp;
      lbl.setText( row.formatPercent( m_modelName));
      lbl.setHorizontalAlignment( JLabel.RIGHT);
      lbl.setBorder( BorderFactory.createEmptyBorder( 0, 2, 0, 2));
    }
  
  public int getPreferredWidth() { return 100; }
}
