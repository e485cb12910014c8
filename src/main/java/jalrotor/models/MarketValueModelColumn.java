/*
 * Column with display index 1 that shows one model's market value for each account row, formatted
 * by StringUtils.formatValue. The text is right-aligned with 2-pixel left and 4-pixel right
 * padding. Index 1 puts it before the percent column of the same model.
 */
package jalrotor.models;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

import jutils.StringUtils;

public class MarketValueModelColumn extends ModelColumn
{
  public MarketValueModelColumn( String modelName) { super( modelName, 1, "Market_Value"); };
  
  public void renderCell(  AccountSummaryModel model, AccountRow row,
			   Component cellComp, boolean selected, boolean hasFocus)
    {
      JLabel lbl = (JLabel)cellComp;
      lbl.setText( StringUtils.formatValue( row.getValue( m_modelName)));
      lbl.setHorizontalAlignment( JLabel.RIGHT);
      lbl.setBorder( BorderFactory.createEmptyBorder( 0, 2, 0, 4));
    }

  public int getPreferredWidth() { return 100; };
}
