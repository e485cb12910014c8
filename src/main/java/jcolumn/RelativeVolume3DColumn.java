/*
 * Shows relative volume, the market data volume over the average volume, as a cone graphic in a
 * right-aligned column. It reuses RelativeVolumeColumn's static computation, so both columns show
 * the same ratio. Rendering runs the base renderCell, hands the computed range to the graphics
 * component, then applies row styling. Colors use a blue background with the scheme's foreground,
 * and label, tag and color use come from the inherited dynamic color settings.
 */
package jcolumn;

import java.awt.Color;
import java.awt.Component;

import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import jclient.CellStyler;
import jclient.ClientConfig;
import jclient.TableRow;

import jcolumn.graphic.ConeRenderer;
import jcolumn.graphic.FromToGraphicsRenderer;
import jcolumn.graphic.RangeValue;

import jtable.basic.IColumn;
import jtable.basic.TableContext;

import feature.selector.SelectorDefaults;
import feature.selector.SelectorRoute;

import trader.common.tag.HeaderTags;
import trader.common.tag.Tag;

/**
 * Relative volume column drawn with a cone renderer.
 */
public class RelativeVolume3DColumn extends TickerColumnWithDynamicColors {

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
        // The delayed/frozen background rule is returned for every cell value.
        return IColumn.CellColoringRule.DELAYED_FROZEN_BG_ALLOWED;
    }

    RelativeVolume3DColumn() {
        super(569, 4002, RatiosUpdateTask.VOLUME);
    }

    @Override
    public void initialize(ClientConfig config, Layout layoutManager, int hash) {
        // The hash argument is ignored, and key 569 is passed instead, matching the constructor's
        // attribute key.
        super.initialize(config, layoutManager, 569);
        m_label = HeaderTags.RELATIVE_VOLUME_3D.getText();
        m_toolTip = HeaderTags.RELATIVE_VOLUME_TIP.getText();
        m_alignment = SwingConstants.RIGHT;
    }

    @Override
    public TableCellRenderer getRenderer(TableContext parent) {
        return ConeRenderer.INSTANCE;
    }

    @Override
    public void renderCell(TableContext parent, Object cellValue, Component component, boolean zero, boolean hasFocus) {
        // cellValue is the table row itself. After base rendering, the component is cast to
        // FromToGraphicsRenderer and given the computed range, which is null when volume data is
        // missing or zero.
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
        // Declared final so a subclass can't change the value that the cone graphic draws.
        return RelativeVolumeColumn.computeRelativeVolume(cellValue);
    }

    @Override
    public SelectorRoute getSelector() {
        return SelectorDefaults.RELATIVE_VOLUME;
    }
}
