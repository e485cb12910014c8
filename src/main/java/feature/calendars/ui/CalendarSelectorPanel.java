/*
 * Header strip of three combo boxes whose combined selection sets the model's navigation context.
 * The constructor fills periodSelector with the CalendarType values and regionSelector with the
 * CalendarRegion values, and uses a PeriodComboBox as typeSelector. Each box is wrapped at a fixed
 * width after a placeholder label. Each box is seeded from the model's current context before the
 * shared listener is attached, so the seeding sends no events to the model. Any later selection
 * makes onComboValueSelected build a new context from all three boxes and set it on the model.
 */
package feature.calendars.ui;

import feature.calendars.CalendarModel;
import feature.calendars.CalendarNavContext;
import feature.calendars.content.CalendarPeriod;
import feature.calendars.content.CalendarRegion;
import feature.calendars.content.CalendarType;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;

import veldaren.FontDefaults;
import veldaren.SelectorComboBox;
import veldaren.contract.ComponentWrapper;
import veldaren.contract.ContractComboBox;
import veldaren.plaf.BladeTitleBar;
import veldaren.plaf.Toggleable;

public class CalendarSelectorPanel extends JPanel implements Toggleable {

  private final SelectorComboBox periodSelector;

  private final SelectorComboBox regionSelector;
  private final PeriodComboBox typeSelector;
  private final CalendarModel navigation;
  private final ActionListener selectionListener;

  private final Component spacerComponent;
  /**
   * One wrapper per box in layout order: type list, period, region. setToggled walks all three, so
   * the constructor must fill every slot.
   */
  private final ComponentWrapper[] selectorWrappers = new ComponentWrapper[ 3 ];

  public Component getPeriodComponent() {
    return spacerComponent;
  }

  public SelectorComboBox getTypeSelector() {
    return periodSelector;
  }

  /** The component that takes the focus in the header: the calendar type selector. */
  public Component getFocusComponent() {
    return periodSelector;
  }

  public CalendarSelectorPanel( CalendarModel navigation ) {
    this.spacerComponent = ContractComboBox.createPlaceholderLabel();
    this.selectionListener = new ActionForwarder( this );
    this.periodSelector = new SelectorComboBox( new DefaultComboBoxModel( CalendarType.values() ) );
    this.regionSelector = new SelectorComboBox( new DefaultComboBoxModel( CalendarRegion.values() ) );
    this.typeSelector = new PeriodComboBox();
    this.navigation = navigation;
    setLayout( new BoxLayout( this, BoxLayout.X_AXIS ) );
    setBackground( BladeTitleBar.getBladeBackground() );
    add( spacerComponent );
    // The widths passed are 170 for the type list, 140 for the period box and 120 for the region
    // box.
    selectorWrappers[ 0 ] = ContractComboBox.createWrapper( periodSelector, 170 );
    add( selectorWrappers[ 0 ] );
    add( Box.createHorizontalStrut( 5 ) );
    selectorWrappers[ 1 ] = ContractComboBox.createWrapper( typeSelector, 140 );
    add( selectorWrappers[ 1 ] );
    add( Box.createHorizontalStrut( 5 ) );
    selectorWrappers[ 2 ] = ContractComboBox.createWrapper( regionSelector, 120 );
    add( selectorWrappers[ 2 ] );
    typeSelector.useBladeUi();
    loadSelection();
    addListeners();
  }

  private void loadSelection() {
    CalendarNavContext state = navigation.getNavContext();
    typeSelector.setSelectedItem( state.getPeriod() );
    periodSelector.setSelectedItem( state.getType() );
    regionSelector.setSelectedItem( state.getRegion() );
  }

  private void addListeners() {
    typeSelector.addActionListener( selectionListener );
    periodSelector.addActionListener( selectionListener );
    regionSelector.addActionListener( selectionListener );
  }

  void onComboValueSelected() {
    // The casts rely on each box holding only the item types given in the constructor. A box with
    // nothing selected passes null into the new context.
    CalendarPeriod period = (CalendarPeriod) typeSelector.getSelectedItem();
    CalendarType type = (CalendarType) periodSelector.getSelectedItem();
    CalendarRegion region = (CalendarRegion) regionSelector.getSelectedItem();
    CalendarNavContext context = new CalendarNavContext( type, period, region );
    navigation.setNavContext( context );
  }

  @Override
  public void setToggled( boolean toggle ) {
    for ( ComponentWrapper wrapper : selectorWrappers ) {
      wrapper.setToggled( toggle );
    }
    // All three boxes get the same derived font on every call, whether toggled on or off.
    Font headerFont = FontDefaults.baseFont.deriveFont( BladeTitleBar.fontSize );
    periodSelector.setFont( headerFont );
    typeSelector.setFont( headerFont );
    regionSelector.setFont( headerFont );
  }

}
