package belvalio.chart;

import ji18n.Language;

import trader.common.IconResource;

/**
 * How the subcharts of a window are placed: in a grid, side by side, one above the other, where the user
 * put them, or on tabs. The order is the order of the tile menu.
 */
public enum TileStyle {
	GRID("Tile_Grid", "tile_grid"), HORIZONTAL("Tile_Horizontal", "tile_horizontal"), VERTICAL("Tile_Vertical", "tile_vertical"),
	CUSTOM("Tile_Custom", "tile_custom"), TABBED("Tile_Tabbed", "tile_tabbed");

	private final String key;
	private final IconResource icon;

	TileStyle(String key, String icon) {
		this.key = key;
		this.icon = new IconResource(icon);
	}

	public String label() {
		return Language.get(key);
	}

	public IconResource image() {
		return icon;
	}
}
