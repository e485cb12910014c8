/*
 * Edits the chart window configuration taken from the client settings. The constructor copies its
 * values into four check boxes, a folder field, a background colour button and toolbar check
 * boxes. While the dialog is open, edits stay in the widgets, in the backgroundColor field and in
 * the toolbar selector. onOk validates the folder, writes everything back into the same config
 * object, saves it and refreshes every open chart window that is not destroyed.
 */
package com.ib.chart.settings.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import cybezo.settings.ChartAction;
import cybezo.settings.ChartWindowConfig;

import feature.selector.SelectorDefaults;

import ji18n.Language;
import jclient.ClientConfig;
import jutils.BaseDialog;

import com.ib.chart.ChartToolbarSelector;
import com.ib.chart.ChartWindow;
import com.ib.chart.action.ChartActions;

/**
 * The global Charts configuration: the switches and chart folder ("Settings"), the chart background
 * ("Colors") and the toolbar buttons, chosen through the chart toolbar selector ("Toolbar"). OK stores
 * them, saves the settings and brings the open chart windows up to date.
 */
public class ChartConfigDialog extends BaseDialog {
	/**
	 * The shared config object from the client settings; it is changed only in onOk, so closing
	 * the dialog any other way leaves it untouched.
	 */
	private final ChartWindowConfig config;
	private final JTabbedPane tabs = new JTabbedPane();
	private final JCheckBox keepTrendlines = new JCheckBox(Language.getText("Keep_Trendlines"));
	private final JCheckBox compareDialog = new JCheckBox(Language.getText("Compare_Dialog"));
	private final JCheckBox quotesOnTop = new JCheckBox(Language.getText("Quote_Panel_On_Top"));
	private final JCheckBox showTime = new JCheckBox(Language.getText("Show_Time"));
	private final JTextField folder = new JTextField(24);
	private final JButton background = new JButton(Language.getText("Background"));
	private final ChartToolbarSelector selector;
	private final List<JCheckBox> toolbarBoxes = new ArrayList<JCheckBox>();
	/**
	 * The pending background colour: it starts from the colour scheme, changes when the chooser
	 * returns a colour, and is written back only on OK.
	 */
	private Color backgroundColor;

	ChartConfigDialog(Frame owner) {
		super(owner, false);
		setTitle(Language.getText("Charts"));
		ClientConfig client = ClientConfig.getInstance();
		config = client.getSettings().getHmdsSettings().getChartWindowConfig();
		keepTrendlines.setSelected(config.isKeepTrendlines());
		compareDialog.setSelected(config.isCompareDialogEnabled());
		quotesOnTop.setSelected(config.isQuotePanelOnTop());
		showTime.setSelected(config.isShowTime());
		folder.setText(config.getChartDirectory());
		JPanel settings = new JPanel(new GridLayout(0, 1));
		settings.add(keepTrendlines);
		settings.add(compareDialog);
		settings.add(quotesOnTop);
		settings.add(showTime);
		JPanel folderRow = new JPanel(new BorderLayout(6, 0));
		folderRow.add(new JLabel(Language.getText("Chart_Folder")), BorderLayout.WEST);
		folderRow.add(folder, BorderLayout.CENTER);
		settings.add(folderRow);
		tabs.addTab("Settings", settings);

		backgroundColor = config.getColorScheme().getBackground().getColor();
		background.setBackground(backgroundColor);
		// JColorChooser.showDialog returns null when the user cancels, so the pending colour and
		// the button face are kept.
		background.addActionListener(e -> {
			Color c = JColorChooser.showDialog(this, Language.getText("Background"), backgroundColor);
			if (c != null) {
				backgroundColor = c;
				background.setBackground(c);
			}
		});
		JPanel colors = new JPanel();
		colors.add(background);
		tabs.addTab("Colors", colors);

		selector = new ChartToolbarSelector(client);
		// the selector starts from the buttons the toolbar shows (the default ones while none are chosen)
		selector.removeItem(SelectorDefaults.DEFAULT_SECTION, ChartActions.timeSales);
		// An empty saved list means no choice was made yet, so the toolbar's default buttons seed
		// the selector instead.
		for (Object o : config.getToolbarButtons().isEmpty() ? ChartAction.defaultToolbar() : config.getToolbarButtons())
			selector.addItem(SelectorDefaults.DEFAULT_SECTION, o);
		// A snapshot of the chosen items, used only to set each box's initial check state.
		List<Object> chosen = selector.getItems(SelectorDefaults.DEFAULT_SECTION);
		JPanel toolbar = new JPanel();
		toolbar.setLayout(new BoxLayout(toolbar, BoxLayout.Y_AXIS));
		for (Object o : selector.getToolbarItems()) {
			ChartAction action = (ChartAction) o;
			JCheckBox box = new JCheckBox(action.getText(), chosen.contains(action));
			box.putClientProperty(ChartAction.class, action);
			// Each toggle updates the selector at once, so onOk reads the final choice from the
			// selector and not from the boxes.
			box.addActionListener(e -> {
				if (box.isSelected())
					selector.addItem(SelectorDefaults.DEFAULT_SECTION, action);
				else
					selector.removeItem(SelectorDefaults.DEFAULT_SECTION, action);
			});
			toolbarBoxes.add(box);
			toolbar.add(box);
		}
		tabs.addTab("Toolbar", new JScrollPane(toolbar));
		setContent(tabs);
		setSize(420, 420);
		setLocationRelativeTo(owner);
	}

	/** Opens the configuration on the tab of that title ("Settings", "Colors", "Toolbar"). */
	public static ChartConfigDialog open(Component owner, String tab) {
		// A null owner gives a null frame, a Frame is used as it is, and any other component falls
		// back to its nearest Frame ancestor, which may also be null.
		Frame frame = owner == null ? null
				: owner instanceof Frame ? (Frame) owner : (Frame) SwingUtilities.getAncestorOfClass(Frame.class, owner);
		ChartConfigDialog dialog = new ChartConfigDialog(frame);
		dialog.selectTab(tab);
		dialog.setVisible(true);
		return dialog;
	}

	/** Selects the tab of the title, or of a key ending in it ("CHART_TOOLBAR" selects "Toolbar"). */
	public void selectTab(String tab) {
		if (tab == null)
			return;
		for (int i = 0; i < tabs.getTabCount(); i++) {
			String title = tabs.getTitleAt(i);
			// Comparison ignores case, so "toolbar" matches the title "Toolbar", and
			// "CHART_TOOLBAR" matches because it ends in "_TOOLBAR". There is no break, so when
			// several titles match, the last one stays selected.
			if (tab.equalsIgnoreCase(title) || tab.toUpperCase().endsWith("_" + title.toUpperCase()))
				tabs.setSelectedIndex(i);
		}
	}

	public String getSelectedTab() {
		return tabs.getTitleAt(tabs.getSelectedIndex());
	}

	public ChartToolbarSelector getSelector() {
		return selector;
	}

	public List<JCheckBox> getToolbarBoxes() {
		return toolbarBoxes;
	}

	public boolean onOk() {
		String dir = folder.getText().trim();
		// An empty folder is allowed and so is a path that does not exist yet. Only a path naming
		// an existing file is refused, and then nothing is stored.
		if (dir.length() > 0 && new java.io.File(dir).isFile()) {
			jutils.StringUtils.showMessage(this, Language.getText("Not_A_Folder") + ": " + dir);
			return false;
		}
		config.setKeepTrendlines(keepTrendlines.isSelected());
		config.setCompareDialogEnabled(compareDialog.isSelected());
		config.setQuotePanelOnTop(quotesOnTop.isSelected());
		config.setShowTime(showTime.isSelected());
		// A blank field is stored as null, not as an empty string.
		config.setChartDirectory(dir.length() == 0 ? null : dir);
		config.getColorScheme().getBackground().setColor(backgroundColor);
		// the buttons in the order the toolbar offers them
		List<Object> chosen = selector.getItems(SelectorDefaults.DEFAULT_SECTION);
		// The saved list is rebuilt in the order of getToolbarItems, keeping only chosen items. A
		// chosen item the toolbar does not offer is dropped.
		config.getToolbarButtons().clear();
		for (Object o : selector.getToolbarItems())
			if (chosen.contains(o))
				config.getToolbarButtons().add(o);
		// The save comes first, so refreshed windows read the updated configuration. Frames that
		// are not ChartWindow, or are destroyed, are skipped.
		config.save();
		for (Frame f : Frame.getFrames())
			if (f instanceof ChartWindow && !((ChartWindow) f).isDestroyed())
				((ChartWindow) f).refreshView();
		return true;
	}
}
