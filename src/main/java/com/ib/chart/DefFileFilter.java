/*
 * File-chooser filter that admits what ChartWindow.acceptsFileOf accepts for the .def extension
 * and describes itself with the DEF_FILES tag text.
 */
package com.ib.chart;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import trader.common.tag.HeaderTags;

class DefFileFilter extends FileFilter {

	@Override
	public boolean accept(File file) {
		return ChartWindow.acceptsFileOf(file, ".def");
	}

	@Override
	public String getDescription() {
		return HeaderTags.DEF_FILES.getText();
	}

}
