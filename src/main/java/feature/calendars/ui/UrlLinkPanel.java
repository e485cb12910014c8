/*
 * Tip content that shows either a single text label or, when the text starts with the URL prefix,
 * a vertical stack of link panes built from text,url pairs. The mouse listener last passed to
 * addMouseListener is kept so that link panes built later get it too. Every label and pane is
 * registered with the base tip content.
 */
package feature.calendars.ui;

import feature.ui.TipContent;

import java.awt.BorderLayout;
import java.awt.event.MouseListener;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JTextPane;

import veldaren.html.LinkPaneFactory;

import jutils.StringUtils;

/**
 * Panel that consists link labels with values given with url information. 
 */
class UrlLinkPanel extends TipContent {


  private final JLabel textLabel;
  private MouseListener mouseListener;
  private static final String URL_PREFIX = "URL:";

  /**
   * Basic constructor. 
   */
  public UrlLinkPanel() {
    super( new BorderLayout() );
    textLabel = new JLabel();
    textLabel.setFocusable( true );
    registerComponent( textLabel );
    add( textLabel );
  }

  /**
   * Registers the listener on this panel and on its text label. 
   */
  @Override
  public synchronized void addMouseListener( MouseListener l ) {
    super.addMouseListener( l );
    textLabel.addMouseListener( l );
    // Kept for buildLinks; a later call replaces it only for panes built afterwards.
    mouseListener = l;
  }

  @Override
  public void setLinkText( String s ) {
    if ( containsUrl( s ) ) {
      buildLinks( s );
    } else {
      // Rebuilding from scratch drops any link panes left by earlier URL text and restores the
      // single-label layout.
      removeAll();
      setLayout( new BorderLayout() );
      textLabel.setText( s );
      add( textLabel );
    }
  }

  @Override
  public void setLinkEditable( boolean editable ) {
  }

  private boolean containsUrl( String s ) {
    boolean result;
    if ( !StringUtils.hasText( s ) ) {
      return false;
    }
    result = s.startsWith( URL_PREFIX );
    return result;
  }

  private void buildLinks( String s ) {
    removeAll();
    setLayout( new BoxLayout( this, BoxLayout.Y_AXIS ) );
    // Example: "URL:Docs,x" splits into an empty first item and "Docs,x". The empty item has no
    // comma and is skipped, giving a pane with text Docs and target x.
    String[] labelItems = s.split( URL_PREFIX );
    for ( String item : labelItems ) {
      // Only the first comma separates the parts, so any later commas stay in the URL part.
      int commaIndex = item.indexOf( "," );
      if ( commaIndex == -1 ) {
        continue;
      }
      String text = item.substring( 0, commaIndex );
      String url = item.substring( commaIndex + 1, item.length() );
      JTextPane textPane = LinkPaneFactory.getInstance().createLinkPane( text, new LinkActionListener( this, url ), true );
      registerComponent( textPane );
      add( textPane );
      textPane.addMouseListener( mouseListener );
    }
  }
}
