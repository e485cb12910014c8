/*
 * Shows a set of items as a checkable selection list under a header label, inside a scroll pane.
 * loadItems refreshes the list from the set and selects the items whose flag is set; saveItems
 * writes each list row's selection state back to its item. The set is held by reference, so both
 * directions act on the caller's objects.
 */
package portfolio;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import veldaren.SelectionList;

import trader.common.ComponentUtils;

public class SelectionListPanel extends JPanel {
    private Set items;
    private SelectionList list;
    private JPanel headerPanel;

    public JPanel getHeaderPanel() {
        return headerPanel;
    }

    public SelectionListPanel( Set set, String s ) {
        items = set;
        buildUi( s );
        ComponentUtils.setOpaqueAll( this, false );
    }

    protected void buildUi( String label ) {
        setLayout( new FlowLayout() );
        list = new SelectionList( items.toArray(), false, false );
        list.setCheckable( true );
        JPanel titledBorder = new JPanel( new BorderLayout() );
        JLabel font = new JLabel( label );
        font.setFont( ComponentUtils.deriveHeaderFont( font.getFont() ) );
        headerPanel = ComponentUtils.createFlowPanel( 2 );
        headerPanel.add( font );
        headerPanel.add( ComponentUtils.createSpacer() );
        titledBorder.add( headerPanel, BorderLayout.NORTH );
        titledBorder.add( new JScrollPane( list ), BorderLayout.CENTER );
        // The visible row count equals the item count; loadItems resets it whenever the list is
        // reloaded.
        list.setVisibleRowCount( items.size() );
        list.setBorder( null );
        add( titledBorder );
    }

    public void loadItems() {
        list.setListData( items.toArray() );
        list.setVisibleRowCount( items.size() );
        Iterator setIterator = items.iterator();
        TypeLabelSource item;

        while( setIterator.hasNext() ) {
            // loadItems casts every item to TypeLabelSource, while saveItems checks the type
            // first.
            item = (TypeLabelSource)setIterator.next();
            if( item.isSelected() )
                list.setSelectedValue( item, true );
        }
    }

    public void saveItems() {
        // Walks the list model rather than the set, so items added to the set since the last load
        // are not written back.
        for( int i = 0; i < list.getModel().getSize(); ) {
            Object item = list.getModel().getElementAt( i );
            if( item instanceof TypeLabelSource )
                ((TypeLabelSource)item).setSelected( list.isSelectedIndex( i ) );
            ++i;
        }
    }

    public void destroy() {
    }
}
