/*
 * Shows relative volume as a pendant graphic in a right-aligned column, and provides the static
 * computation shared with the 3D variant. computeRelativeVolume divides the market data volume by
 * the average volume and wraps the ratio in a range starting at 0. renderCell passes that range to
 * the graphics component before row styling. A missing record or a missing or zero volume gives
 * null, so the graphic gets no range.
 */
package jcolumn;

import java.awt.Color;
import java.awt.Component;

import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import jclient.CellStyler;
import jclient.ClientConfig;
import jclient.Record;
import jclient.TableRow;

import jcolumn.graphic.FromToGraphicsRenderer;
import jcolumn.graphic.PendantRenderer;
import jcolumn.graphic.RangeValue;

import jtable.basic.IColumn;
import jtable.basic.TableContext;

import feature.selector.SelectorDefaults;
import feature.selector.SelectorRoute;

import trader.common.tag.HeaderTags;
import trader.common.tag.Tag;

class RelativeVolumeColumn extends TickerColumnWithDynamicColors {

    @Override
    public boolean usesDynamicColors() {
        return m_dynamicColors.usesColors();
    }

    @Override
    public String getLabelText() {
        return m_dynamicColors.getLabel();
    }

    @Override
    public Tag getTagRule() {
        return m_dynamicColors.getTag();
    }

    @Override
    public IColumn.CellColoringRule getCellColoringRule(Object cellValue) {
        return IColumn.CellColoringRule.DELAYED_FROZEN_BG_ALLOWED;
    }

    RelativeVolumeColumn() {
        super(568, 4001, RatiosUpdateTask.VOLUME);
    }

    @Override
    public void initialize(ClientConfig config, Layout layoutManager, int hash) {
        // The hash argument is ignored, and key 568 is passed instead, matching the constructor's
        // attribute key.
        super.initialize(config, layoutManager, 568);
        m_label = HeaderTags.RELATIVE_VOLUME.getText();
        m_toolTip = HeaderTags.RELATIVE_VOLUME_TIP.getText();
        m_alignment = SwingConstants.RIGHT;
    }

    @Override
    public TableCellRenderer getRenderer(TableContext parent) {
        return PendantRenderer.INSTANCE;
    }

    @Override
    public void renderCell(TableContext parent, Object cellValue, Component component, boolean zero, boolean hasFocus) {
        // cellValue is the table row; the component is cast to FromToGraphicsRenderer and receives
        // the range from computeRelativeVolume, possibly null.
        super.renderCell(parent, cellValue, component, zero, hasFocus);
        ((FromToGraphicsRenderer)component).data((RangeValue)getCellValue((TableRow)cellValue));
        CellStyler.apply((TableRow) cellValue, ((TableRow) cellValue).getRecord(), component);
    }

    @Override
    public void applyColors(TableRow cellValue, Component component) {
        setBackgroundColor(component, Color.blue);
        setForegroundColor(component, m_colorScheme.getForeground());
    }

    @Override
    public final Object getCellValue(TableRow cellValue) {
        return computeRelativeVolume(cellValue);
    }

    /**
     * Integer.MAX_VALUE in either volume means no data, and zero in either gives null too, so the
     * division never runs on a zero average. Example: volume 1,500,000 and average 1,000,000 give
     * a range from 0.0 to 1.5.
     */
    public static RangeValue computeRelativeVolume(TableRow row) {
        int todayVol, firstHalfHourVol;
        Record record = row.getRecord();
        if (record == null) {
            return null;
        }
        if (record.getMarketData().getAverageVolume() == Integer.MAX_VALUE) {
            return null;
        }
        todayVol = record.getMarketData().getAverageVolume();
        if (todayVol == 0) {
            return null;
        }

        if (record.getMarketData().getVolume() == Integer.MAX_VALUE) {
            return null;
        }
        firstHalfHourVol = record.getMarketData().getVolume();
        if (firstHalfHourVol == 0) {
            return null;
        }

        // Both volumes are read again from market data rather than from the locals, and the double
        // casts keep the fractional part of the ratio.
        return new RangeValue(0.0, (double)record.getMarketData().getVolume()/(double)record.getMarketData().getAverageVolume());
    }

    @Override
    public SelectorRoute getSelector() {
        return SelectorDefaults.RELATIVE_VOLUME;
    }
}
