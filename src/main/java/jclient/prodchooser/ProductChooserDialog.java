/*
 * Builds a modeless dialog where the user ticks products in a filterable tree on the left and sees
 * the ticked ones listed on the right. Ticking a tree node reaches ProductListUpdater, which adds
 * or removes the node in the ProductList. Unticking from the list side runs TreeRepaintTask so the
 * tree's checkboxes redraw. The splitter position is restored from the window settings under one
 * key and written back on dispose. onOk and onCancel both dispose the dialog first and then run
 * the matching caller callback, if one was given.
 */
package jclient.prodchooser;

import feature.configure.panels.generic.SearchOptions;
import feature.ui.TreeFilterPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.RootPaneContainer;

import jclient.ClientConfig;
import jclient.WindowContext;

import belvalio.SplitConfiguration;

import veldaren.ButtonBar;
import veldaren.ModelessDialog;
import veldaren.SplitPane;

import jutils.StringUtils;

import trader.action.BaseAction;

import trader.common.ComponentUtils;

import trader.common.tag.HeaderTags;

import twslaunch.veldaren.DialogContext;
import twslaunch.jutils.LaunchFlags;

public class ProductChooserDialog extends ModelessDialog {
	private static final String DIALOG_NAME = "ProductChooserDialog";
	private static final String SPLITTER_KEY = "Splitter";
	private static final int DIVIDER_LOCATION = 350;
	private static final Dimension DEFAULT_SIZE = new Dimension(725, 530);
	private static final int FILTER_FIELD_WIDTH = 10;

	/**
	 * Handed to the tree; each toggled node is forwarded to productList.updateNode, so the
	 * right-hand list follows the tree.
	 */
	private final TopicVisitor selectionCallback = new ProductListUpdater(this);
	private final ProductTree productTree;
	private final ProductTreeModel treeModel;
	/**
	 * Given to the list, which runs it after an entry is unticked there, so the tree redraws its
	 * checkboxes to match.
	 */
	private final Runnable repaintTask = new TreeRepaintTask(this);
	private final ProductList productList = new ProductList(repaintTask);
	private final SplitPane splitPane = new SplitPane(JSplitPane.HORIZONTAL_SPLIT);
	private final BaseAction okAction = new ResetAction(this, HeaderTags.OK);
	private final BaseAction cancelAction = new RefreshAction(this, HeaderTags.CANCEL);
	/**
	 * Kept in a field so buildLayout and DefaultButtonFocusHandler can both make it the root
	 * pane's default button.
	 */
	private final JButton okButton = okAction.createButton();
	/**
	 * Either callback may be null; onOk and onCancel then only dispose.
	 */
	private Runnable okCallback;
	private Runnable cancelCallback;
	/**
	 * One instance is shared by the tree model and the filter panel, so filtering and pruning read
	 * the same options.
	 */
	private final SearchOptions searchOptions = new SearchOptions();
	/**
	 * Added to the owner window in buildLayout and removed in dispose, so it does not stay on the
	 * owner after the dialog closes.
	 */
	private final WindowListener windowCloseListener = new ChooserWindowAdapter(this);
	private TreeFilterPanel filterPanel;
	/**
	 * Replaced in restoreSettings by the stored value, or by a fresh one with the divider at 350;
	 * saveSettings copies the live divider back into it.
	 */
	private SplitConfiguration splitConfig = new SplitConfiguration();
	public static boolean controlFlag;
	public static boolean sharedFlag;

	/**
	 * Settings are restored only here, after the delegated constructor has built the split pane,
	 * so the stored divider has something to apply to; the protected constructors leave restoring
	 * to their callers.
	 */
	public ProductChooserDialog(Dialog dialog, DialogContext context, ProductTreeNode root, Runnable okCallback,
			Runnable cancelCallback) {
		this(defaultSettings(), DIALOG_NAME, dialog, context, root, okCallback, cancelCallback);
		restoreSettings();
	}

	protected ProductChooserDialog(WindowContext settings, String name, Dialog dialog, DialogContext context,
			ProductTreeNode root, Runnable okCallback, Runnable cancelCallback) {
		super(settings, name, dialog, context);
		boolean flag = controlFlag;
		this.cancelCallback = cancelCallback;
		this.okCallback = okCallback;
		// Order matters: the model needs searchOptions, the tree needs the model and the selection
		// callback, the list is filled from the tree's root, and only then is the layout built
		// around them.
		treeModel = new ProductTreeModel(root, searchOptions);
		productTree = new ProductTree(treeModel, selectionCallback);
		productList.reloadFrom(productTree);
		buildLayout();
		if (LaunchFlags.toggled) {
			controlFlag = !flag;
		}
	}

	protected ProductChooserDialog(WindowContext settings, String name, Frame frame, DialogContext context,
			ProductTreeNode root, Runnable okCallback, Runnable cancelCallback) {
		super(settings, name, frame, context);
		boolean flag = controlFlag;
		this.cancelCallback = cancelCallback;
		this.okCallback = okCallback;
		treeModel = new ProductTreeModel(root, searchOptions);
		productTree = new ProductTree(treeModel, selectionCallback);
		productList.reloadFrom(productTree);
		buildLayout();
		if (flag) {
			LaunchFlags.toggled = !LaunchFlags.toggled;
		}
	}

	/**
	 * Swaps the root, then rebuilds the list from the new root's ticked leaves so no entry from
	 * the old tree stays shown.
	 */
	public void setProductRoot(ProductTreeNode root) {
		treeModel.setRoot(root);
		productList.reloadFrom(productTree);
	}

	protected static ClientConfig defaultSettings() {
		return ClientConfig.getInstance();
	}

	@Override
	public Dimension getDefaultSize() {
		return DEFAULT_SIZE;
	}

	/**
	 * Puts the buttons along the bottom, the filter field and tree on the left of a horizontal
	 * split and the ticked list on the right, then wires Enter, Escape and owner-window handling.
	 */
	private void buildLayout() {
		boolean flag = controlFlag;
		ButtonBar buttonBar = new ButtonBar();
		buttonBar.addButton(okButton);
		buttonBar.addButton(cancelAction.createButton());
		buttonBar.alignButtons();
		JPanel bbPanel = ComponentUtils.createBoxPanel(2);
		bbPanel.setBorder(ComponentUtils.createButtonBarBorder());
		bbPanel.add(Box.createHorizontalGlue());
		buttons: {
			for (int i = 0; i < buttonBar.getButtonCount(); ++i) {
				bbPanel.add(buttonBar.getButton(i));
				bbPanel.add(ComponentUtils.createGap());
				if (flag) {
					break buttons;
				}
			}
			bbPanel.add(Box.createHorizontalGlue());
			// The filter panel filters treeModel with the shared searchOptions and drives
			// productTree; its focus handler clears the default button while it has focus.
			filterPanel = new ProductFilterableTree(this, FILTER_FIELD_WIDTH, treeModel, searchOptions, productTree);
			filterPanel.addFocusListener(new DefaultButtonFocusHandler(this));
		}
		JPanel labelledFilter = ComponentUtils.createBoxPanelOf(0, new Component[] {
				HeaderTags.FILTER_LABEL.createLabel(), ComponentUtils.withInsets(filterPanel, 5, 0, 2) });
		splitPane.setOneTouchExpandable(false);
		splitPane.setBorder(BorderFactory.createEmptyBorder(5, 1, 5, 1));
		// The 250-pixel horizontal struts give each side of the split a minimum width.
		JPanel left = ComponentUtils.createBoxPanelOf(3, new Component[] {
				labelledFilter, ComponentUtils.createGap(), Box.createHorizontalStrut(250),
				ComponentUtils.wrapInBorderPanel(new JScrollPane(productTree), "Center") });
		splitPane.add(left, "left");
		JPanel right = ComponentUtils.createBoxPanelOf(3,
				new Component[] { ComponentUtils.aligned(HeaderTags.SELECTED_LABEL.createLabel(), 3, 0),
						ComponentUtils.createGap(), Box.createHorizontalStrut(250),
						ComponentUtils.wrapInBorderPanel(new JScrollPane(productList), "Center") });
		splitPane.add(right, "right");
		JPanel outerPanel = new JPanel(new BorderLayout());
		outerPanel.setBorder(BorderFactory.createEmptyBorder(1, 5, 1, 5));
		outerPanel.add(splitPane, "Center");
		outerPanel.add(bbPanel, "South");
		setContentPane(outerPanel);
		// OK is the default button everywhere except while the filter panel has focus.
		getRootPane().setDefaultButton(okButton);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		// Escape runs the same cancel action as the Cancel button.
		ComponentUtils.bindEscapeKey((RootPaneContainer) this, (ActionListener) cancelAction);
		// Tree and list take no keyboard focus, so focus moves between the filter field and the
		// buttons.
		productTree.setFocusable(false);
		productList.setFocusable(false);
		pack();
		// The listener goes on the owner window, not on this dialog, and dispose must remove it.
		getOwner().addWindowListener(windowCloseListener);
		StringUtils.install(this);
	}

	/**
	 * When nothing is stored under SPLITTER_KEY, a new config with the divider at DIVIDER_LOCATION
	 * (350) is created; either way the result is applied to the split pane.
	 */
	@Override
	protected void restoreSettings() {
		super.restoreSettings();
		splitConfig = (SplitConfiguration) getSettings().getValue(SPLITTER_KEY);
		SplitConfiguration actualConfig = splitConfig;
		if (!controlFlag) {
			if (actualConfig == null) {
				splitConfig = new SplitConfiguration();
				splitConfig.setDividerLocation(DIVIDER_LOCATION);
			}

			actualConfig = splitConfig;
		}

		actualConfig.applyTo(splitPane);
	}

	@Override
	protected void saveSettings() {
		super.saveSettings();
		splitConfig.readFrom(splitPane);
		getSettings().setValue(SPLITTER_KEY, splitConfig);
	}

	@Override
	public void setVisible(boolean visible) {
		// prepareToShow runs only when showing, and before the base class makes the window
		// visible; hiding skips it.
		if (visible) {
			filterPanel.prepareToShow();
		}

		super.setVisible(visible);
	}

	@Override
	public void dispose() {
		getOwner().removeWindowListener(windowCloseListener);
		saveSettings();
		super.dispose();
	}

	/**
	 * The dialog is disposed, and its settings saved, before the callback runs; a null callback is
	 * skipped.
	 */
	private void onCancel() {
		dispose();
		Runnable actualCancelCallback = cancelCallback;
		if (!controlFlag) {
			if (actualCancelCallback == null) {
				return;
			}

			actualCancelCallback = cancelCallback;
		}

		actualCancelCallback.run();
	}

	/**
	 * Same order as onCancel, running the OK callback instead.
	 */
	private void onOk() {
		dispose();
		Runnable actualOkCallback = okCallback;
		if (!controlFlag) {
			if (actualOkCallback == null) {
				return;
			}

			actualOkCallback = okCallback;
		}

		actualOkCallback.run();
	}

	protected Runnable getOkCallback() {
		return okCallback;
	}

	/**
	 * Static accessors let the package helper classes reach this dialog's private members.
	 */
	static ProductList getProductList(ProductChooserDialog dialog) {
		return dialog.productList;
	}

	static ProductTree getProductTree(ProductChooserDialog dialog) {
		return dialog.productTree;
	}

	/**
	 * Give package helpers a way to run the private onOk and onCancel paths.
	 */
	static void triggerOk(ProductChooserDialog dialog) {
		dialog.onOk();
	}

	static void triggerCancel(ProductChooserDialog dialog) {
		dialog.onCancel();
	}

	static JButton getOkButton(ProductChooserDialog dialog) {
		return dialog.okButton;
	}
}
