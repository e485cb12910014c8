package com.ib.chart.settings.gui;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JFrame;

import belvalio.WindowGroup;

import feature.group.GroupListener;

import jclient.ClientFrame;

/**
 * The link group of the window a settings dialog belongs to: the dialog's listeners follow the group's
 * selections while it is open, and the group chosen is applied to the window.
 */
class GroupManager {
	private final ChartSettingsWindow dialog;
	private final JFrame frame;
	private final List<GroupListener> listeners = new CopyOnWriteArrayList<GroupListener>();
	private WindowGroup group;

	GroupManager(ChartSettingsWindow dialog, JFrame frame) {
		this.dialog = dialog;
		this.frame = frame;
		this.group = frame instanceof ClientFrame ? ((ClientFrame) frame).getWindowGroup() : WindowGroup.GROUP_NONE;
	}

	public WindowGroup getWindowGroup() {
		return group;
	}

	public void setWindowGroup(WindowGroup group) {
		this.group = group;
	}

	public void addListener(GroupListener listener) {
		listeners.add(listener);
		feature.group.GroupManager.getInstance().addListener(listener);
	}

	public void removeListener(GroupListener listener) {
		listeners.remove(listener);
		feature.group.GroupManager.getInstance().removeListener(listener);
	}

	/** The window takes the group chosen. */
	public void applyGroup() {
		if (frame instanceof ClientFrame && ((ClientFrame) frame).getWindowGroup() != group)
			((ClientFrame) frame).setWindowGroup(group);
	}

	/** The dialog's listeners stop following the group. */
	public void release() {
		for (GroupListener l : listeners)
			feature.group.GroupManager.getInstance().removeListener(l);
		listeners.clear();
	}
}
