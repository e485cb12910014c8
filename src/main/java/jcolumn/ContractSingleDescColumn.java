/*
 * Shows the contract description as styled text: record rows get styles built from the record,
 * while label, cash and summary rows get plain text wrapped as styles. The tooltip runs the mouse
 * event through the tick manager, the style renderer and the combo, icon and highlight cases
 * before buildTooltip may add an index note or pass the text to the tick manager. Static helpers
 * rebuild styles and reapply every page and column layout when style settings change. Clicking a
 * toggle row toggles it instead of running the superclass click.
 */
package jcolumn;

import feature.messages.StyleSettings;
import feature.namedef.NamedDefaults;

import torlerel.TorleRelManager;
import torlerel.IndexCapability;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Comparator;

import javax.swing.JLabel;

import jclient.TableRow;
import jclient.Row;
import jclient.CashRow;
import jclient.SummaryRow;
import jclient.ClientConfig;
import jclient.LabelRow;
import jclient.Record;

import jcolumn.sort.SortSpec;
import jcolumn.sort.SortUtils;
import jcolumn.sort.ValueComparer;
import jcolumn.style.StyleDecoratedRenderer;
import jcolumn.style.TextStyle;

import ji18n.Language;

import belvalio.NamedDefaultKey;

import jtable.basic.TableContext;
import jtable.layout.ArColumnLayout;
import jtable.layout.ColumnLayout;

import veldaren.ChartTooltips;

import jutils.MouseNotification;
import jutils.StringUtils;
import jutils.UiEvents;

import trader.common.tag.HeaderTags;

public class ContractSingleDescColumn extends EditableUnderlyingColumn implements ValueComparer {
	private static final StyleDecoratedRenderer renderer = new StyleDecoratedRenderer();
	/**
	 * Shared by all instances to wrap the plain text of label, cash and summary rows.
	 */
	private static final TextStyleBuilder cache =  new TextStyleBuilder( null);
	private static TorleRelManager tickManager() { return client().getTicks().getTickManager(); }

	private static final Comparator comparator = new ContractDescComparator();

	@Override
	public Comparator getComparator( final SortSpec sort) { return comparator; }
	/**
	 * asc multiplies the raw comparison, so -1 reverses the order and 0 makes all rows compare
	 * equal.
	 */
	public int compareValues( final TableRow row1, final TableRow row2, int asc) {
		return SortUtils.compare( row1.getValue(), row2.getValue()) * asc;
	}

	public ContractSingleDescColumn() { this( 99, 1005); }
	protected ContractSingleDescColumn( int i, int id) { super( i, id); setWidth( 110); }

	@Override
	public void init(ClientConfig clientConfig, Layout layout, int pos) {
		// -1 means no position was given, so the default 99 is used.
		if ( pos == -1) pos = 99;
		super.init( clientConfig, layout, pos);
		setName( HeaderTags.CONTRACT_DESCRIPTION.text());
		setTooltip(Language.get("Column_Tip_99"));
	}
	
	@Override public String getToolTip(TableContext tableContext, Object rowObj, MouseEvent event) {
		// Posted before any early return, so every hover is announced, including hovers the tick
		// manager takes over.
		UiEvents.INSTANCE.post( new MouseNotification( event, false) );
		final Row row = (Row) rowObj;
		final Record r = row.getRecord();
		final TorleRelManager manager = tickManager();
		// When the tick manager claims the event it handles the row itself and no Swing tooltip is
		// returned.
		if( manager.handleMouseEvent( r, renderer, event)) {
			manager.handleRowMouse( tableContext, (jclient.RecordRow) row, event);
			return null;
		}
		final String tooltip = renderer.getTooltip( event);
		if ( tooltip != null) return tooltip;
		// Multi-leg combo records use the description column's tooltip; placeholder records skip
		// this check.
		if ( !Record.isPlaceholder( r) && r.getComboLegs() != null && r.getComboLegs().isMultiLeg()) {
			return DescriptionColumn.getTooltipText( r);
		}
		boolean renderIcon = getRenderer().inRenderIcon(tableContext, rowObj, event);
		if ( renderIcon) {
			// if mouse is over an icon, show default tooltip, not column custom one
			final NamedDefaultKey ndKey = NamedDefaults.keyFor( (Row)rowObj );
			return HeaderTags.NAMED_DEFAULT_HINT.format( new String[] { ndKey.toString() });
		}

        final int style = RowStyles.styleOf(row, renderer);
        String todayDescription = renderer.getCellToolTipStringValue( this, getStyles( row), style, r);
        // A highlighted row is marked as shown and given a single space, so its tooltip text is
        // never empty.
        if ( RowStyles.isHighlighted(row)) {
            RowStyles.markShown(row);
            if (StringUtils.isEmpty(todayDescription)) todayDescription = " ";
        }
        todayDescription = buildTooltip(tableContext, row, event, r, todayDescription);
		
		return todayDescription;
	}
	
	/**
	 * Returns the text unchanged for placeholder records, records without ticks, or when the tick
	 * feature or its history is disabled. Records that are disabled for their tag or permitted are
	 * shown by the tick manager with the text, and null is returned. Otherwise the capability
	 * decides: none leaves the text, CALCULATED or an inventory tag adds the index note, and any
	 * value other than CALCULATED_AND_NATIVE is logged.
	 */
	public static final String buildTooltip(TableContext tableContext, Row rowObj, MouseEvent event, Record r, String todayDescription) {
		if ( Record.isPlaceholder( r) || !r.supportsTicks() || !TorleRelManager.isFeatureEnabled() || !TorleRelManager.isHistoricalEnabled()) return todayDescription;
		
		final TorleRelManager manager = tickManager();

		if ( manager.isDisabledForTag(r) || manager.isTagPermitted(r)){
			manager.handleRowMouseWithText(tableContext, (jclient.RecordRow) rowObj, event, todayDescription);
			return null;
		}
		
		final IndexCapability capability = manager.getCapability(r);
		if (capability == null) return todayDescription;
		if (capability == IndexCapability.CALCULATED || manager.isInventoryTag(r)) {
			// Example: with history shown and text "Desc" the result is "Desc<br>" followed by the
			// note, with empty text it is the note alone, and with history hidden it is null.
			todayDescription = TooltipSettings.isHistoryHidden()
				? null
				: StringUtils.isNotEmpty( todayDescription)
					? todayDescription + "<br>" + HeaderTags.INDEX_NOTE.text()
					: HeaderTags.INDEX_NOTE.text();
			return todayDescription;
		}
		if (capability == IndexCapability.CALCULATED) return todayDescription;
		if (capability != IndexCapability.CALCULATED_AND_NATIVE) {
			StringUtils.log(String.format("Invalid index capability for %s: %s", r.getSymbol(), capability));
		}
		return todayDescription;
	}
	@Override
	public RightIconBaseRenderer getRenderer() { return renderer; } 
	
	@Override
	public Object getValue( final Row row) {
		// Example: a cash row in currency USD shows "USD " followed by the localised CASH word.
		if ( row instanceof LabelRow) {
			final LabelRow fakeRecord = (LabelRow) row;
			final String text = StringUtils.valueOf( fakeRecord.getLabel());
			return cache.forText( text);
		}	else if ( row instanceof CashRow) {
			final CashRow fakeRecord = (CashRow) row;
			final String text = fakeRecord.getCurrency() + " " + Language.get("CASH");
			return cache.forText( text);
		}	else if ( row instanceof SummaryRow ) {
			return cache.forText(row.getCellText( m_layout));
		}
		
		return getStylesFor( row, m_layout, true);
	}
	
	public final Object getDescValue( final Row row) { return getContractDesc( row.getRecord()); }
	
	@Override
	protected void renderValue( Component component, boolean bSelected, Row rowObj, Object contractText) {
		// The icon is cleared first so that an icon left on a reused label does not carry over.
		if ( component instanceof JLabel)
			((JLabel)component).setIcon(null);
		applyColors( rowObj, bSelected, component );
		// The value must be a TextStyle array and the component a MultiTextRenderer; otherwise the
		// casts throw ClassCastException.
		super.renderValue( component, bSelected, rowObj, 
				renderer.getStringValue( getMode(), ( TextStyle[])contractText
										, RowStyles.styleOf( rowObj, ( MultiTextRenderer) component)));
        RowStyles.decorate(m_layout, rowObj, (MultiTextRenderer) component);
    }

	@Override
	public int getTypeId() { return 3004; }
	
    public static void applyLayouts( final Layout changedLayout) {
   		client().getSettings().getDisplay().setStylesChanged( true);
    	final LayoutRefresher source = new LayoutRefresher( changedLayout);
		for ( final Layout layout : client().getSettings().getLayouts().getPageLayouts())
			client().getManagers().getLayoutManager().apply( layout, source);
		// A clone of the column layouts is iterated, so the loop does not walk the live list while
		// apply runs.
		final ArColumnLayout layouts = (ArColumnLayout) client().getSettings().getLayouts().getColumnLayouts().clone();
		for ( final ColumnLayout layout : layouts) {
			client().getManagers().getLayoutManager().apply( layout, source);
		}
		client().getWindows().refresh();
	}
	

	public static void refreshIfEnabled(Layout changedLayout) {
		// Nothing is reapplied unless styles are available, not disabled and active.
		if (!StyleSettings.INSTANCE.isAvailable() || StyleSettings.INSTANCE.isDisabled(false) || !StyleSettings.INSTANCE.isActive())
			return;
		applyLayouts(changedLayout);
	}

	public static TextStyle[] getStyles( final Row row) {		
		return new ContractStyleBuilder( row.getRecord()).build();
	}
	
	public static TextStyle[] getStylesFor( final Row row, Layout layout, boolean todayStyles) { 
		// true builds styles from the record and ignores the layout; false builds them from the
		// row's text in that layout.
		return todayStyles ?
				 new ContractStyleBuilder( row.getRecord()).build() : 
				 new TextStyleBuilder( row.getText(layout)).build(); 
	}

	public static String getContractDesc( final Record record) {
		return StyleDecoratedRenderer.getTextContractDesc( record);
	}

	public static String getTextValue( final Row row) {
		final Record record = row.getRecord();
		if ( record == null) return null;
		return getContractDesc( record);
	}
	
	@Override public void prepare( TableRow col, Component comp) { col.configure( comp); }

	@Override
	public void onClick( final TableContext tableContext, final Object rowObj, final java.awt.event.MouseEvent ev) {
		final Row row = (Row) rowObj;
		// Rows that are not toggle rows get the superclass click, while toggle rows only toggle by
		// their key; both paths dismiss chart tooltips.
		if (!( (row instanceof ToggleRow) )) {
			super.onClick( tableContext, rowObj, ev);
			ChartTooltips.dismiss(ev);
			return;
		}
		final ToggleRow box = (ToggleRow) row;
		box.toggle( row.getKey() );
		ChartTooltips.dismiss(ev);
	}
}
