/*
 * Holds five calendar views in a card layout and switches among them as the model's navigation
 * context changes. Model events reach handleContextChange through handleModelEvent. A calendar
 * change swaps currentNavigation and shows the matching card. Entry, period and error changes only
 * reload or append data in the view for the current type. currentNavigation is set by the
 * constructor's last call and read by every handler to pick a view, and refresh detaches the model
 * listener and closes every view.
 */
package feature.calendars.ui;

import feature.calendars.CalendarModel;
import feature.calendars.CalendarModelListener;
import feature.calendars.CalendarNavContext;
import feature.calendars.StreetCalendarModelEvent;
import feature.calendars.StreetCalendarTab;
import feature.calendars.content.CalendarContent;
import feature.calendars.content.CalendarEventList;
import feature.calendars.content.CalendarType;

import java.awt.CardLayout;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

import jcolumn.Column;

import trader.common.tag.MessageTags;

/**
 * A card panel for calendar views (day/week/month/year/agenda)
 */
@SuppressWarnings("serial")
public class CalendarCardPanel extends JPanel {

  private final CardLayout cardLayout;
  private final DayCalendarView dayView;
  private final WeekCalendarView weekView;
  private final MonthCalendarView monthView;
  private final YearCalendarView yearView;
  private final AgendaCalendarView agendaView;
  private final CalendarModel context;
  private final StreetCalendarTab contextHolder;
  private final CalendarModelListener contextListener;
  /**
   * Null until the constructor's final call to onNavigationContextChanged; each handler reads its
   * type to choose the view it acts on.
   */
  private CalendarNavContext currentNavigation;

  public CalendarCardPanel( CalendarModel context, StreetCalendarTab contextHolder ) {
    cardLayout = new CardLayout();
    setLayout( cardLayout );
    dayView = new DayCalendarView();
    weekView = new WeekCalendarView();
    monthView = new MonthCalendarView();
    yearView = new YearCalendarView();
    agendaView = new AgendaCalendarView();
    this.contextHolder = contextHolder;
    this.context = context;
    this.contextListener = new ModelEventForwarder( this );
    context.addListener( contextListener );
    setOpaque( false );
    // Each card is registered under its view's title, and showCard later uses that title as the
    // key to switch cards.
    add( dayView, dayView.getTitle() );
    add( weekView, weekView.getTitle() );
    add( monthView, monthView.getTitle() );
    add( yearView, yearView.getTitle() );
    add( agendaView, agendaView.getTitle() );
    // Must run after all cards are added, since it shows the card for the model's current type and
    // loads its content.
    onNavigationContextChanged();
  }

  public void refresh() {
    // After this the panel no longer hears model events, and every view has been closed.
    context.removeListener( contextListener );
    dayView.close();
    weekView.close();
    monthView.close();
    yearView.close();
    agendaView.close();
  }

  public void setSelectable( boolean selectable ) {
  }

  public void addMouseAdapter( MouseAdapter listener ) {
  }

  public void removeMouseAdapter( MouseAdapter listener ) {
  }

  public void refreshCurrentView() {
    CalendarPanel component = viewFor( currentNavigation.getType() );
    // Clearing the preferred size lets the layout recompute it from the reloaded data when
    // revalidate runs.
    component.setPreferredSize( null );
    component.loadData();
    component.revalidate();
  }

  public void clearCurrentView() {
    CalendarPanel c = viewFor( currentNavigation.getType() );
    c.deactivate();
  }

  public void setEditable( boolean enabled ) {
  }

  public Column columnAt( MouseEvent event ) {
    return null;
  }

  private void handleContextChange( StreetCalendarModelEvent event ) {
    switch ( event.getType() ) {
      case CALENDAR_CHANGE :
        onNavigationContextChanged();
        break;
      case ENTRY_CHANGE :
        // Entry changes reload the full content for the current navigation and pass it to
        // showEntries, which ignores null content.
        CalendarContent c = context.loadContent( currentNavigation );
        showEntries( c );
        break;
      case PERIOD_CHANGE :
        // Period changes replace the rows of the current view and then deactivate it, without
        // switching cards.
        CalendarEventList periodEntries = context.loadEntries( currentNavigation );
        showPeriod( periodEntries );
        break;
      case ERROR_CHANGE :
        showText( event.getValue() );
        break;
    }
  }

  private void showEntries( CalendarContent content ) {
    if ( content == null ) {
      return;
    }
    CalendarPanel view = viewFor( currentNavigation.getType() );
    if ( view == null ) {
      return;
    }
    showCard( view );
    // A missing or empty entry list still produces one row holding the no-entries message.
    if ( content.getEntries() != null && !content.getEntries().isEmpty() ) {
      view.onCalendarChanged( content );
    } else {
      view.addRow( MessageTags.NO_ENTRIES.getText() );
    }
    // notify container about added row
    contextHolder.onDataReceived();
    // The holder is notified after each row change, and if it then reports not ready the view is
    // deactivated.
    if ( !contextHolder.isReady() ) {
      view.deactivate();
    }
  }

  private void showText( String text ) {
    CalendarPanel view = viewFor( currentNavigation.getType() );
    if ( view == null ) {
      return;
    }
    showCard( view );
    view.addRow( text );
    // notify container about added row
    contextHolder.onDataReceived();
    if ( !contextHolder.isReady() ) {
      view.deactivate();
    }
  }

  private void showPeriod( CalendarEventList periodEntries ) {
    CalendarPanel view = viewFor( currentNavigation.getType() );
    if ( view == null ) {
      return;
    }
    view.loadRows( periodEntries );
    view.deactivate();
  }

  private void onNavigationContextChanged() {
    CalendarNavContext newContext = context.getNavContext();
    // The outgoing view is told its data changed before currentNavigation is replaced; on the
    // first call there is no outgoing view.
    if ( currentNavigation != null ) {
      CalendarPanel view = viewFor( currentNavigation.getType() );
      if ( view != null ) {
        view.onDataChanged();
      }
    }
    currentNavigation = newContext;
    CalendarPanel view = viewFor( currentNavigation.getType() );
    if ( view == null ) {
      return;
    }
    showCard( view );
    // toggle header is shown
    view.setHeaderShown( true );
    showNavigation( newContext );
  }

  /**
   * Maps types to cards: EARNINGS to day, ECONOMIC_EVENTS to week, DIVIDENDS to month, OFFERINGS
   * to year and EVENTS to agenda. Any other type yields null, which showEntries, showText,
   * showPeriod and onNavigationContextChanged check for.
   */
  private CalendarPanel viewFor( CalendarType type ) {
    switch ( type ) {
      case EARNINGS :
        return dayView;
      case ECONOMIC_EVENTS :
        return weekView;
      case DIVIDENDS :
        return monthView;
      case OFFERINGS :
        return yearView;
      case EVENTS :
        return agendaView;
      default :
        return null;
    }
  }

  private void showNavigation( CalendarNavContext nav ) {
    CalendarContent content = context.loadContent( nav );
    if ( content != null ) {
      showEntries( content );
    }
  }

  private void showCard( CalendarPanel view ) {
    // An already visible card is not shown again.
    if ( !view.isVisible() ) {
      cardLayout.show( this, view.getTitle() );
    }
  }

  public void setCalendarFont( Font f ) {
  }

  /**
   * Package-level static route into the private event handler.
   */
  static void handleModelEvent( CalendarCardPanel panel, StreetCalendarModelEvent event ) {
    panel.handleContextChange( event );
  }
}
