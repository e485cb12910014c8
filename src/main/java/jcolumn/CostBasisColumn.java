/*
 * Shows the cost basis of a row's position, computed from its average cost and multiplier,
 * right-aligned in white on the position colour. Summary rows and rows without a position compute
 * Double.MAX_VALUE and get no tooltip; getValue shows nothing for values that Position2.isValid
 * rejects.
 */
package jcolumn;

import java.awt.Color;
import java.awt.event.MouseEvent;

import javax.swing.SwingConstants;

import jalrotor.AvailabilityAware;

import jclient.TableRow;
import jclient.Row;
import jclient.ClientConfig;

import ji18n.Language;

import belvalio.PortfolioAggregation.IPortfolioValueAccessor;

import jtable.basic.TableContext;
import jtable.row.PositionValues;

import jutils.UiColors;

import trader.common.tag.HeaderTags;

public class CostBasisColumn extends AbstractPositionColumn implements AvailabilityAware {
	/**
	 * One accessor shared by all instances and passed to the tooltip builder for cost-basis
	 * tooltips.
	 */
	private static IPortfolioValueAccessor accessor = new CostBasisAccessor();
	
    CostBasisColumn() {
        super( 389, 1087);
        m_alignment = SwingConstants.RIGHT;
        m_fg = Color.white;
        m_bg = UiColors.POSITION;
        m_width = 40;
    }

    @Override
    public void init( ClientConfig clientConfig, Layout layout, int pos) {
        // Position 389 is always used, whatever pos is passed.
        super.init( clientConfig, layout, 389);
        m_name = HeaderTags.COST_BASIS.text();
        m_tooltip = Language.get("Cost_Basis_Tip");
    }

    @Override
    protected double getAggregateValue( TableRow row) {
        // Aggregate rows get the same Double.MAX_VALUE used for rows with no cost basis.
        return Double.MAX_VALUE;
    }

    public boolean isAvailable() { return true; }
    @Override
    public final Object getValue( final Row row) {
		final double d = getDoubleValue( row);
        if( ! app.portfolio.Position2.isValid( d)) return null;
    	return format( d);
    }

    @Override
    protected double computeValue( final Row row) {
    	if( hasPosition( row)) {
        	// The summary check comes after hasPosition, so a summary row without a position also
        	// falls through to Double.MAX_VALUE.
        	if ( isSummary( row)) return Double.MAX_VALUE;
        	final double avgCost = PositionValues.avgCost( row);
        	final double multiplier = PositionValues.multiplier( row);
        	final double costBasis = PositionValues.costBasis( row.getRecord(), avgCost, multiplier);
        	return costBasis;
    	}
    	return Double.MAX_VALUE;
    }
    @Override
    public String getToolTip( TableContext tableContext, Object rowObj, MouseEvent ev) {
        final Row row = (Row) rowObj;
        if( hasPosition( row)) {
        	if ( isSummary( row)) return null;
        	return getTooltipBuilder().build( HeaderTags.COST_BASIS, row.getRecord(), accessor);	
        }
        return null;
    }
}
