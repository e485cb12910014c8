package jalrotor.models;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.regex.Pattern;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

import jclient.ClientConfig;

import ji18n.Language;

import jutils.BaseDialog;
import jutils.StringUtils;

import trader.common.document.InputField;
import trader.common.ui.HintLabel;

/* 
    Prompts the user for a new model name and description, and optionally
    for a starting cash balance.
 */

public class CreateModelDialog extends BaseDialog
{
  private final HintLabel startingCashHint = new HintLabel(  8);
  /**
   * The width matches MAX_NAME_LENGTH, the same limit onOk enforces.
   */
  private final InputField nameField   = new InputField( AccountModelManager.MAX_NAME_LENGTH);
  private final InputField descriptionField      = new InputField( 25);
  private final InputField startingCashField = InputField.createNumeric( 10, false);

  /**
   * Trimmed, so validation and the length check see the name without surrounding spaces.
   */
  public String getModelName() { return nameField.getText().trim(); }
  public String getDescription()      { return descriptionField.getText().trim(); }
  public double getStartingCash() { return startingCashField.getDouble(); }

  public void   setModelName( String name) { nameField.setText( name); }

  public CreateModelDialog( JDialog parent, boolean displayStartingCash)
  { 
    super(parent);
    buildLayout( displayStartingCash); 
  }
  public CreateModelDialog( JFrame parent, boolean displayStartingCash)
  {
    super(parent);
    buildLayout( displayStartingCash);
  }

  /*
      GridBagConstraints builder.
      This code constructs a GridBagConstraints object that contains info that controls
      the spacing/justification/etc. of a control being added to a grid bag layout.

      width:  number of columns that the object will occupy horizontally
      height: number of rows that the object will occupy vertically
      anchor: A constraints field indicating an object's orientation within a quadrant;
              e.g. whether to the left, right, or center should a label's text
              be placed within a quadrant.
      fill:   A constraints field indicating which direction (or whether) to scale
              a component.
   */
  final static GridBagConstraints createConstraints( int row, int col, int numCols,
						     int height, int anchor, int fill)
  {
    // Every cell gets 6 px above and below and 3 px left and right. The 1.0 weights share extra
    // space across all cells.
    return new GridBagConstraints(
      col,     // grid x  -- column
      row,     // grid y  -- row
      numCols, // width in columns
      height,  // height in rows
      1.0,     // weight x
      1.0,     // weight y
      anchor,
      fill,
      new Insets( 6, 3, 6, 3),
      0,
      0
    );
  };//createConstraints()

  private final void buildLayout( boolean displayStartingCash)
    {

      boolean throwsExceptions = AccountModelManager.strictMode;
      JPanel newPanel = new JPanel();

      /* In the following simple grid bag layout:
         -- Each label sits in column 0 of its row, right-justified, width 1.
         -- Its text field sits in column 1 of the same row, left-justified.
         -- An auxiliary item such as the startingCashHint sits in column 2.
         -- The info label starts in column 0 and spans three columns.
      */

      newPanel.setLayout( new GridBagLayout());
      final int c0 = 0;
      final int c1 = 1;
      final int c2 = 2;
      int row = 0;
      int col = c0;

      // Set the model name label and field constraints
      
      newPanel.add(
	new trader.common.tag.TaggedLabel( "Model_name"),
	createConstraints( row, col++, c1, 1, GridBagConstraints.EAST,
			   GridBagConstraints.NONE));
	
      GridBagConstraints colConstrs = createConstraints( row,
							 col++, c1, 1,
							 GridBagConstraints.WEST, GridBagConstraints.NONE);

      newPanel.add( nameField, colConstrs);
      
      ++row; col = c0;

      // Set the description label and field constraints
      
      newPanel.add(
	new trader.common.tag.TaggedLabel( "Description"),
	createConstraints( row, col++, c1, 1, GridBagConstraints.EAST, GridBagConstraints.NONE));

      // Strict mode ends the layout after the description label, so neither the description field
      // nor the cash rows are added.
      if ( !throwsExceptions) {
        // Spans two columns (c2 is 2) and stretches horizontally.
        colConstrs = createConstraints( row, col++, c2, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL);

        newPanel.add( descriptionField, colConstrs);

        if ( displayStartingCash) {
          ++row;
          col = c0;

          // Set the starting cash balance label and field constraints
          newPanel.add(
            new trader.common.tag.TaggedLabel( "Starting_cash_balance"),
            createConstraints( row, col++, c1, 1, GridBagConstraints.EAST, GridBagConstraints.NONE)
          );

          // A fill value of 2 is GridBagConstraints.HORIZONTAL.
          colConstrs = createConstraints( row, col++, c1, 1, GridBagConstraints.WEST, 2);

          newPanel.add( startingCashField, colConstrs);
          newPanel.add( startingCashHint, createConstraints( row, col++, c1, 1, GridBagConstraints.EAST, GridBagConstraints.NONE));
          ++row;
          col = c0;

          newPanel.add(
            new trader.common.tag.TaggedLabel( "Starting_cash_balance_info"),
            createConstraints( row, col++, c0+c2+c1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE)
          );
        }
      }
      JPanel panel2 = new JPanel();

      panel2.setLayout( new FlowLayout( FlowLayout.LEFT));
      panel2.add( newPanel);
      setContent( (JComponent)panel2);
      // 240 px high when the cash rows are shown (or in strict mode), otherwise 150 px; the width
      // is always 400 px.
      int height = throwsExceptions ? 240 : ( displayStartingCash ? 240 : 150);
      setSize( 400, height);
      StringUtils.centerWindow(this);
      setTitle( Language.get( "Create_Model"));
      // Shows the account currency next to the starting cash field.
      startingCashHint.setText( ClientConfig.getInstance().getAccountManager().getCurrency());
      
      nameField.addFocusListener( new FocusLostListener( this));
    }//buildLayout()

  private void copyNameToDescription()
  {
    String name = nameField.getText();
    boolean empty = StringUtils.isEmpty( descriptionField.getText());
    if ( AccountModelManager.strictMode || empty )
    {
      // Outside strict mode, a non-empty name is copied into an empty description. Selecting it
      // lets the user type over it.
      if ( AccountModelManager.strictMode ? empty : StringUtils.isNotEmpty( name) )
      {
	descriptionField.setText( name);
	descriptionField.selectAll();
      }
    }
  }//copyNameToDescription()

  public void setVisible( boolean visible)
    {
      boolean throwsExceptions = AccountModelManager.strictMode;

      // Requests focus only when a name was already filled in, e.g. through setModelName.
      if ( !throwsExceptions && !StringUtils.isEmpty( nameField.getText()) )
	StringUtils.invokeLater(
		new FocusRequestTask( this));

      super.setVisible( visible);
    }//setVisible()
      
  /**
   * Returns true to accept. The checks run in order: non-empty name, description, length of at
   * most 20, then the allowed characters.
   */
  public boolean onOk()
    {
      boolean throwsExceptions = AccountModelManager.strictMode;
      boolean result = true;

      String modelName = getModelName();
      
      boolean nameEmpty = StringUtils.isEmpty( modelName);
      
      if ( throwsExceptions )
      {
	result = nameEmpty;
      }
      else if ( nameEmpty )
      {
        StringUtils.showError(this,
			   Language.get( "Model_need_name"));
	result = false;
      }
      else
      {
	// Copying first fills a blank description from the name. A whitespace-only description is not
	// copied over, but becomes empty once trimmed, so it still fails.
	copyNameToDescription();
	boolean emptyDescription = StringUtils.isEmpty( getDescription());

	if ( emptyDescription )
	{
          StringUtils.showError(this,
			     Language.get( "Model_need_description"));
	  result = false;
	}
	else
	{
          int length = modelName.length();
	  // Counts the trimmed name, so a 21-character name fails.
	  if ( length > AccountModelManager.MAX_NAME_LENGTH )
	  {
            StringUtils.showError(this,
              Language.get( "Model_max_chars", new String[] { String.valueOf( AccountModelManager.MAX_NAME_LENGTH)}));
	    result = false;
	  }
	  else
	  {
	    // One uppercase ASCII letter, then ASCII letters, digits or hyphens. "Growth-2" passes;
	    // "growth" and "A_B" fail.
	    boolean match = Pattern.matches( "[A-Z]{1}[\\p{Alnum}-]*+", modelName);
	    if ( !match )
	    {
              StringUtils.showError(this,
				 Language.get( "Model_wrong_chars"));
	      result = false;
	    }
	  }
	}
      }

      return result;
    }//onOk()

  /**
   * Package-level access for helper classes in this package.
   */
  static void copyNameToDescription( CreateModelDialog dialog) { dialog.copyNameToDescription(); }

  static InputField getDescriptionField( CreateModelDialog dialog) { return dialog.descriptionField; }
    
}//CreateModelDialog()
