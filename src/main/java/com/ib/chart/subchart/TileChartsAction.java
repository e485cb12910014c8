/*
 * Toolbar action group with one TileStyleAction per TileStyle, built in enum order so that each
 * item's index equals its style's ordinal. This lets getDefaultIndex and setStyle select items by
 * ordinal, and with no host the first item is the default.
 */
package com.ib.chart.subchart;

import com.ib.chart.action.ChartToolbarActionGroup;

import ji18n.Language;

import belvalio.chart.TileStyle;

/**
 * Action group with one menu item per tile style.
 */
public class TileChartsAction extends ChartToolbarActionGroup {
	public static final String					TILE_CHARTS_KEY		= "Tile_Charts";
	public static final String					tileChartsTitle		= Language.getString(TILE_CHARTS_KEY);

	final WindowStateListener	host;

	@Override
	protected String getGroupName() {
		return TILE_CHARTS_KEY;
	}

	@Override
	protected String getDescription() {
		return tileChartsTitle;
	}

	public TileChartsAction(WindowStateListener host) {
		this.host = host;
	}

	@Override
	protected int getDefaultIndex() {
		return host == null ? 0 : host.getTileStyle().ordinal();
	}

	public void setStyle(TileStyle style) {
		super.setSelectedIndex(style.ordinal());
	}

	@Override
	protected void buildItems() {
		for (TileStyle style : TileStyle.values())
			addItem(new TileStyleAction(this, style));
	}
}
