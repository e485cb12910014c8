/*
 * Popup content that wraps a selection list panel, with a close button below it and a window
 * watcher for the popup window. onClose passes the close to a set callback's onOK or, when none is
 * set, hides the popup through the watcher; the static close and refresh both lead there.
 * saveSelection writes the list back to its items and fires SELECTION_CHANGED so that listeners
 * can read them again.
 */
package portfolio;

import java.awt.BorderLayout;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import feature.selector.menu.MenuCallback;

import veldaren.SelectionContent;
import veldaren.WindowWatcher;
import veldaren.plaf.ThemeProvider;

import trader.common.ComponentUtils;
import trader.common.tag.HeaderTags;

public class SelectorPanel extends JPanel implements SelectionContent {

	public static final String SELECTION_CHANGED = "SelectionChanged";
    private final SelectionListPanel listPanel;
    private final JButton button;
	private MenuCallback callback;
	private WindowWatcher watcher;

	public SelectionListPanel getListPanel() {
		return listPanel;
	}

	public SelectorPanel( JComponent header, boolean window, Set items, String label ) {
        // The button is created before the list panel and the layout; its listener is attached
        // after layout.
        button = HeaderTags.CLOSE.createButton();
        listPanel = createListPanel( items, label );
        setLayout( new BorderLayout() );
        add( listPanel, BorderLayout.CENTER );
		JPanel East = ComponentUtils.createFlowPanel( 2 );
		East.add( Box.createHorizontalStrut( 37 ) );
		East.add( button );
        button.setAlignmentX(.5f);
        add( East, BorderLayout.SOUTH );
        button.addActionListener( new RefreshActionListener(this) );
		// First every child is made non-opaque, then this panel alone is made opaque again with
		// the theme background, so only it paints the backdrop.
		ComponentUtils.setOpaqueAll( this, false );
		setOpaque( true );
		setBackground( ThemeProvider.getInstance().getBackground() );
		setBorder(BorderFactory.createEmptyBorder(0,0,5,0));
		// The watcher is created last; destroy sets it to null, so a second destroy skips it.
		this.watcher = new WindowWatcher( this, header, window, this );
	}

    /**
     * Overridable factory called from the constructor, so an override runs before any subclass
     * fields are initialised.
     */
    protected SelectionListPanel createListPanel( Set items, String label ) {
        return new SelectionListPanel( items, label );
    }

    public void destroy() {
		if( watcher != null ) {
			watcher.destroy();
			watcher = null;
		}
        listPanel.destroy();
    }

    /**
     * A callback takes precedence; when none is set the list closes, its popup saving the selection.
     */
    private void onClose() {
		if( callback != null ) {
			callback.onOK();
			return;
		}
		watcher.hide();
    }

    public void setCallback( MenuCallback menucallback ) {
        callback = menucallback;
    }

	/**
	 * Clears the callback whatever argument is passed.
	 */
	public void clearCallback( MenuCallback menucallback ) {
		callback = null;
	}

	public void loadSelection() { listPanel.loadItems(); }

	public void saveSelection() {
		listPanel.saveItems();
		// Passing null for both the old and the new value still fires the event, because property
		// change support skips firing only when the two values are equal and non-null.
		firePropertyChange( SELECTION_CHANGED, null, null );
	}

    static void close( SelectorPanel panel ) {
        // Static entry point to the private onClose; refresh forwards here too.
        panel.onClose();
    }


    /** Lets go of the panel (destroy). */
    public void dispose() { destroy(); }

    /** The close button: the callback is answered or the list closed with its selection saved. */
    static void refresh( SelectorPanel panel ) { close( panel ); }
}
