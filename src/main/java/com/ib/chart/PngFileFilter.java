/*
 * File-chooser filter that admits what ChartWindow.acceptsFileOf accepts for the .png extension
 * and describes itself with the PNG_FILES tag text.
 */
package com.ib.chart;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import trader.common.tag.HeaderTags;

class PngFileFilter extends FileFilter {

	@Override
	public boolean accept(File file) {
		return ChartWindow.acceptsFileOf(file, ".png");
	}

	@Override
	public String getDescription() {
		return HeaderTags.PNG_FILES.getText();
	}

}
