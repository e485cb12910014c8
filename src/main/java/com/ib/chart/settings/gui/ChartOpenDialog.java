/*
 * Lists the .tpl files of the configured chart folder by name and hands the selected one to
 * ChartOpenHandler on OK. The "new window" box is forced on and disabled when there is no window
 * to reuse.
 */
package com.ib.chart.settings.gui;

import java.awt.BorderLayout;
import java.io.File;
import java.util.Arrays;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import feature.group.GroupWindow;

import ji18n.Language;
import jclient.ClientContext;

import com.ib.chart.ChartWindow;

/**
 * Lets the user choose one of the templates of the chart folder and opens it.
 */
public class ChartOpenDialog extends jutils.BaseDialog {
	private final ChartWindow window;
	private final ClientContext control;
	private final GroupWindow parent;
	private final DefaultListModel model = new DefaultListModel();
	private final JList list = new JList(model);
	private final JCheckBox newWindow = new JCheckBox(Language.getText("Open_In_New_Window"));
	/**
	 * Starts as an empty array so that onOk and the loop below work when the folder cannot be
	 * read.
	 */
	private File[] files = new File[0];

	public ChartOpenDialog(GroupWindow parent, ChartWindow window, ClientContext control) {
		super(parent, false);
		this.parent = parent;
		this.window = window;
		this.control = control;
		setTitle(Language.getText("Open_Template"));
		File[] found = listFiles(control.getSettings().getHmdsSettings().getChartWindowConfig().getChartDirectory());
		if (found != null)
			files = found;
		for (File f : files)
			model.addElement(cybezo.settings.ChartWindowConfig.toChartName(f.getPath()));
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		if (!model.isEmpty())
			list.setSelectedIndex(0);
		// With no window the template must open in a new one, so the box is checked and locked.
		newWindow.setSelected(window == null || window.getChartSettings().isOpenInNewWindow());
		newWindow.setEnabled(window != null);
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(new JScrollPane(list), BorderLayout.CENTER);
		panel.add(newWindow, BorderLayout.SOUTH);
		setContent(panel);
		setSize(300, 300);
		setLocationRelativeTo(parent);
	}

	public JList getList() {
		return list;
	}

	public boolean onOk() {
		int i = list.getSelectedIndex();
		// No selection (index -1, for example with an empty folder) opens nothing and returns
		// false.
		if (i < 0)
			return false;
		new ChartOpenHandler(control, window, parent).open(files[i].getPath(), newWindow.isSelected());
		return true;
	}

	/** The templates (".tpl") of the folder sorted by name; null when the folder cannot be read. */
	public static File[] listFiles(String directory) {
		// The suffix test ignores case, so "Daily.TPL" is listed. listFiles returns null when the
		// path is not a readable directory, and the sort uses File's pathname order.
		File[] found = new File(directory).listFiles((dir, name) -> name.toLowerCase().endsWith(".tpl"));
		if (found != null)
			Arrays.sort(found);
		return found;
	}
}
