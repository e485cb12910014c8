package cybezo.settings;

import java.awt.Color;

import jxmlable.DontObfuscate;

/**
 * The colours of the chart windows: the chart background and the window header.
 */
public class ChartColorScheme implements DontObfuscate {
	private final ColorSetting m_background = new ColorSetting(Color.black);
	private final HeaderColors m_headerColors = new HeaderColors();

	public ColorSetting getBackground() {
		return m_background;
	}

	public HeaderColors getHeaderColors() {
		return m_headerColors;
	}

	/** One colour of the scheme, kept as its RGB value. */
	public static class ColorSetting implements DontObfuscate {
		private int m_rgb;

		public ColorSetting() {
		}

		public ColorSetting(Color color) {
			m_rgb = color.getRGB();
		}

		public Color getColor() {
			return new Color(m_rgb, true);
		}

		public void setColor(Color color) {
			m_rgb = color.getRGB();
		}
	}

	/** The colours of the header of a window of several charts. */
	public static class HeaderColors implements DontObfuscate {
		private final ColorSetting m_background = new ColorSetting(new Color(0x30, 0x30, 0x38));

		public Color getBackgroundColor() {
			return m_background.getColor();
		}

		public void setBackgroundColor(Color color) {
			m_background.setColor(color);
		}
	}
}
