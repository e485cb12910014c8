package cybezo.settings;

import java.awt.Color;

/**
 * Edits a colour for the screen and for printing; apply keeps the edits, reset drops them, refresh shows the
 * kept colours again.
 */
public interface ColorEditor {
	void setScreenColor(Color color);

	void setPrintColor(Color color);

	void reset();

	void apply();

	void refresh();
}
