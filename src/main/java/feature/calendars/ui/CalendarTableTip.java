package feature.calendars.ui;

import feature.ui.ComponentTip;
import feature.ui.TipContent;
import feature.ui.TipManager;
import feature.ui.TipStyle;

import javax.swing.JComponent;

import jutils.StringUtils;

/**
 * Tool tip displayed on the content pane of the calendar table. URL entries in
 * the tip text are shown as links; empty text hides the tip.
 */
class CalendarTableTip extends ComponentTip {


  final CalendarTable table;

  /**
   * Creates the tip for the given calendar table. 
   * 
   * @param owner
   * @param parent
   * @param tipOwners
   */
  CalendarTableTip( CalendarTable table, JComponent owner, TipStyle parent, JComponent[] tipOwners ) {
    super( owner, parent, tipOwners );
    this.table = table;
  }

  @Override
  protected TipContent createTip( TipStyle style ) {
    // Style is ignored; every tip uses the link-aware panel.
    return new UrlLinkPanel();
  }

  @Override
  public void setTipText( String s ) {
    // Null or blank text hides the shared tip instead of showing an empty one.
    if ( StringUtils.hasText( s ) ) {
      super.setTipText( s );
      return;
    }
    TipManager.hideTip();
  }
}
