package com.ib.chart.settings.gui;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import ji18n.Language;
import jutils.BaseDialog;
import jutils.StringUtils;

import com.ib.chart.ChartWindow;

/**
 * Asks the name of a template and saves the window's setting under it in the chart folder.
 */
public class TemplateSaveDialog extends BaseDialog {
	private final ChartWindow window;
	private final JTextField name = new JTextField(20);

	public TemplateSaveDialog(ChartWindow window) {
		super(window, false);
		this.window = window;
		setTitle(Language.getText("Save_Template"));
		String current = window.getChartSettings().getTemplateName();
		name.setText(current == null ? "" : current);
		JPanel panel = new JPanel(new BorderLayout(6, 6));
		panel.add(new JLabel(Language.getText("Template_Name")), BorderLayout.WEST);
		panel.add(name, BorderLayout.CENTER);
		setContent(panel);
		pack();
		setLocationRelativeTo(window);
	}

	public JTextField getNameField() {
		return name;
	}

	/** The name must be a plain file name; an existing template is replaced only when the user agrees. */
	public boolean onOk() {
		String text = name.getText().trim();
		if (text.length() == 0 || text.matches(".*[\\\\/:*?\"<>|].*")) {
			StringUtils.showMessage(this, Language.getText("Invalid_Template_Name") + ": " + text);
			return false;
		}
		File file = new File(window.getChartConfig().getChartDirectory(), text + ".tpl");
		if (file.exists() && !StringUtils.confirm(this, Language.getText("Replace_Template") + " " + text + "?"))
			return false;
		new TemplateSaver(window, window.getChartWindowSetting().copy()).save(file.getPath());
		return true;
	}
}
