/*
 * Renders a narrow, centred, non-editable button cell per order row with a short buy or sell
 * action for the order's combo leg, coloured by whether the order is active and by its side.
 * Clicking an active order's cell hands the order to the hotkey handler found from the mouse
 * event. The tooltip lists each combo leg of a combo order in an HTML table with its description
 * and full action text. Both text helpers follow one rule: ratio-mapped buy legs take their text
 * from the ratio value, and all other legs from the buy or sell flag.
 */
package jcolumn;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import jclient.Order;
import jclient.Row;
import jclient.ClientConfig;

import jcomb.ComboLeg;
import jcomb.ComboLegText;
import jcomb.ComboLegs;

import jfix.FieldSet;

import pelbetec.HotkeyAction;

import jtable.basic.TableContext;

import jutils.StringUtils;
import jutils.UiColors;

import jxmlable.DontObfuscate;

import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.HeaderTags;
import trader.order.OrderUtils;
import trader.order.entry.EntryOrigin;

public class ComboLegActionColumn extends ButtonOrderColumn implements DontObfuscate {
	@Override
	public boolean isEditable( TableContext tableContext) { return false; }
	@Override
	public boolean isClickable( Row row, TableContext tableContext) { return true; }

	public ComboLegActionColumn() {
		super( 3299, RatiosUpdateTask.ORDER);
		m_width = 40;
		m_alignment = SwingConstants.CENTER;
	}

    @Override
    public void init( ClientConfig clientConfig, Layout layout, int pos) {
        // The pos argument is ignored; the column is always initialised at 3299, the same value
        // given to the constructor.
        super.init( clientConfig, layout, 3299);
    }

    @Override
    public void onClick( TableContext tableContext, final Object rowobj, MouseEvent ev) {
        Row row = (Row) rowobj;
		Order order = row.getOrder();
		// Rows without an order ignore the click, and inactive orders also do nothing.
		if (order == null) return;
		if (OrderUtils.isActive(order)) {
			// The handler is resolved from the mouse event; if none is found the click is only
			// logged and no action runs.
			HotkeyHandler hotkeyHandler = HotkeyAction.getHandler(ev);
			if ( hotkeyHandler != null)
				hotkeyHandler.execute( order, EntryOrigin.COMBO_LEG_COLUMN );
			else
				StringUtils.log( "can't locate hotkey handler, falling back to the old way");
		}
	}

    @Override
    public void applyColors( Row row, boolean selectedCell, Component c) {
        Order order = row.getOrder();
        setColors( c, OrderUtils.isActive(order), OrderUtils.getSide(order));
    }

    /**
     * Foreground is always white; the background is INACTIVE for inactive orders, HIGHLIGHT for
     * active orders with side 5, and ACTIVE for any other active order.
     */
    private void setColors( Component c, boolean isActive, int side ) {
        if ( ! isActive) {
            c.setForeground( Color.white);
            c.setBackground( UiColors.INACTIVE);
        } else if( side == 5)    {
            c.setForeground( Color.white);
            c.setBackground( UiColors.HIGHLIGHT);
        } else {
            c.setForeground( Color.white);
            c.setBackground( UiColors.ACTIVE);
        }
    }

    @Override
    public void customizeRenderer( TableContext tableContext, Object rowObj, Component c, boolean isSelected, boolean hasFocus) {
        final Order order = ((Row)rowObj).getOrder();
        if( order == null) return;

        JLabel jlabel = (JLabel) c;
        jlabel.setHorizontalAlignment(m_alignment);
        // The order's side is passed as the unmappedRatio argument; a null combo leg gives null
        // label text.
        jlabel.setText(shortActionText( order.getContract().getComboLeg(), order.getExchange(), OrderUtils.getSide( order)));

        applyColors( (Row) rowObj, isSelected, c);
    }

	@Override
	public String getToolTip(TableContext tableContext, Object rowObj, MouseEvent event) {
		final Order order =  ((Row) rowObj).getOrder();
		// Rows without an order and non-combo orders get no tooltip.
		if( order == null || ! order.isCombo()) return null;
		final ComboLegs legs = order.getComboLegs();
		// Ratios are read by leg index, so the ratio array needs at least as many entries as there
		// are legs.
		final int[] ratios = order.getLegRatios().values();
		final StringBuffer sb = new StringBuffer();
		sb.append("<html><table>");
		sb.append("<tr>");
		sb.append(HeaderTags.COMBO_LEGS.text());
		sb.append("</tr><br>");
		sb.append("<tr>");
		sb.append("<th>" + HeaderTags.LEG.text() + "</th>");
		sb.append("<th>" + HeaderTags.ACTION.text() + "</th>");
		sb.append("</tr>");
		for( int i = 0; i < legs.size(); ++i) {
			sb.append("<tr>");
			sb.append("<td>" + legs.get(i).getDescription(order.getExchange(), order.getUnderlying()) + "</td>");
			sb.append("<td align=left><b>" + actionText(legs.get(i), order.getExchange(), ratios[i]) + "</b></td>");
			sb.append("</tr>");
		}
		sb.append("</html></table>");
		return sb.toString();
	}

	/**
	 * Example: a ratio-mapped buy leg with ratio 4 yields EXTENDED_ACTION_NAMES[2], and with ratio
	 * 2 it yields "???"; a sell leg yields the upper-cased SELL tag whatever its ratio.
	 */
	private static String actionText( final ComboLeg leg, final char compositeExch, final int unmappedRatio) {
		if ( leg.getFieldSet() == FieldSet.RATIO_MAPPED && leg.isBuy( compositeExch)) {
			switch ( unmappedRatio) {
				case 0: return ComboLegText.ACTION_NAMES[0];
				case 1: return ComboLegText.ACTION_NAMES[1];
				case 4: return ComboLegText.EXTENDED_ACTION_NAMES[2];
				default: return "???";
			}
		}
		return leg.isBuy( compositeExch)
				? HeaderTags.BUY.text().toUpperCase()
				: HeaderTags.SELL.text().toUpperCase();
	}

    /**
     * Same rule as actionText using abbreviated tags: ratios 0, 1 and 4 map to three buy
     * abbreviations, other ratios to "??", and legs that are not ratio-mapped buys to the plain
     * buy or sell abbreviation.
     */
    private static String shortActionText( final ComboLeg leg, final char compositeExch, final int unmappedRatio) {
        if( leg == null) return null;
		if ( leg.getFieldSet() == FieldSet.RATIO_MAPPED && leg.isBuy( compositeExch)) {
			switch ( unmappedRatio) {
				case 0: return HeaderTags.BUY_ABBREV.text();
				case 1: return HeaderTags.BUY_ABBREV_ALT.text();
				case 4: return HeaderTags.BUY_ABBREV_OTHER.text();
				default: return "??";
			}
		}
		return leg.isBuy( compositeExch)
				? HeaderTags.BUY_ABBREV.text()
				: HeaderTags.SELL_ABBREV.text();
	}
}
