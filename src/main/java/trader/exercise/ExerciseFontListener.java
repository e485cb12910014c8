/*
 * Applies a changed font to the exercise frame's header label, table and footer label.
 */
package trader.exercise;

import java.awt.Font;

import jclient.FontChangeListener;

class ExerciseFontListener implements FontChangeListener {
	final ExerciseFrame window;

	ExerciseFontListener(ExerciseFrame window) {
		this.window = window;
	}

	@Override
	public void onFontChanged(Font font, Font oldFont) {
			ExerciseFrame.headerLabelOf(window).setFont(font);
			ExerciseFrame.tableOf(window).setFont(font);
			ExerciseFrame.footerLabelOf(window).setFont(font);
	}
}
