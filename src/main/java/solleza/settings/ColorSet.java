package solleza.settings;

import java.awt.Color;

import jxmlable.DontObfuscate;

/**
 * The colours of a graph: primary (up bars, line) and secondary (down bars); either may be unset.
 */
public class ColorSet implements DontObfuscate {
	private Integer m_primary;
	private Integer m_secondary;

	public ColorSet() {
	}

	public ColorSet(Color primary, Color secondary) {
		m_primary = primary == null ? null : primary.getRGB();
		m_secondary = secondary == null ? null : secondary.getRGB();
	}

	public Color getPrimaryColor() {
		return m_primary == null ? null : new Color(m_primary, true);
	}

	public Color getSecondaryColor() {
		return m_secondary == null ? null : new Color(m_secondary, true);
	}
}
