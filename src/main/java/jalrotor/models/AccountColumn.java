/*
 * Renders a required, non-editable table column that shows each AccountRow's name as the text of
 * the cell's JLabel. The Object overload casts the row and hands it to the typed overload. Outside
 * strict mode, the text is set only when the cell component really is a JLabel.
 */
package jalrotor.models;

import java.awt.Component;

import javax.swing.JLabel;

import ji18n.Language;

import jtable.basic.NonEditableColumn;
import jtable.basic.TableContext;

/**
   A column showing the account name.
 */

public class AccountColumn extends NonEditableColumn
{
  public void renderCell( TableContext context, AccountRow row, Component cellComp,
			  boolean selected, boolean hasFocus)
  {
    if ( AccountModelManager.strictMode ) { ((JLabel)cellComp).setText( row.getName() ); }
    else if ( cellComp instanceof JLabel ) { ((JLabel)cellComp).setText( row.getName() ); }
  }

  public void renderCell( TableContext context, Object row, Component cellComp,
			  boolean selected, boolean hasFocus)
  {
    renderCell( context, (AccountRow)row, cellComp, selected, hasFocus);
  }

  public String getHeaderText() { return Language.get( "Account"); }
    
  public int getPreferredWidth() { return 100; };

  public boolean isRequired() { return true; };
};
