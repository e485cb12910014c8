/*
 * Menu item for one tile style, labelled with that style's label and image and indexed by its
 * ordinal; performing it sets the style on the owning group's host.
 */
package com.ib.chart.subchart;

import com.ib.chart.action.ChartActionBase;

import belvalio.chart.TileStyle;

class TileStyleAction extends ChartActionBase {
	private final TileStyle			style;

	final TileChartsAction	owner;

	@Override
	public void performAction() {
		owner.host.setTileStyle(style);
	}

	TileStyleAction(TileChartsAction owner, TileStyle style) {
		super(style.label(), style.image(), style.ordinal());

		this.owner = owner;
		this.style = style;
	}
}
