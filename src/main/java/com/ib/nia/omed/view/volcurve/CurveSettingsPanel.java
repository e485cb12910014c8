package com.ib.nia.omed.view.volcurve;

import com.ib.nia.omed.model.VolModel;
import com.ib.nia.omed.model.control.ModelController;

import java.awt.BorderLayout;
import java.beans.PropertyVetoException;
import java.util.Collections;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * The curves of one frame: their list, the chart (shown when enabled), the frame's item in the
 * desktop's menu (it brings the frame to the front) and the Edit menu.
 */
class CurveSettingsPanel extends JPanel {
	private final DefaultListModel curves = new DefaultListModel();
	private final JList list = new JList(curves);
	private final CurvePanel chart = new CurvePanel(this);
	private final CurvePanelModelAdapter adapter = new CurvePanelModelAdapter(chart);
	private final JMenuItem menuItem;
	private final JMenu editMenu = new JMenu("Curves");
	private final JCheckBoxMenuItem showChartItem = new JCheckBoxMenuItem("Show chart");

	CurveSettingsPanel(String title) {
		super(new BorderLayout());
		add(new JScrollPane(list), BorderLayout.WEST);
		add(chart, BorderLayout.CENTER);
		chart.setVisible(false);
		menuItem = new JMenuItem(title);
		menuItem.addActionListener(e -> {
			JInternalFrame f = (JInternalFrame) SwingUtilities.getAncestorOfClass(JInternalFrame.class, this);
			if (f == null) return;
			f.moveToFront();
			try {
				f.setSelected(true);
			} catch (PropertyVetoException ex) {
				// the frame stays unselected
			}
		});
		JMenuItem remove = new JMenuItem("Remove curve");
		remove.addActionListener(e -> {
			Object m = list.getSelectedValue();
			if (m != null) { curves.removeElement(m); chart.repaint(); }
		});
		editMenu.add(remove);
		ModelController.getInstance().addModelListener(adapter);
	}

	/** Adds the curve, or replaces the one of its expiry. */
	void addCurve(VolModel model) {
		int i = indexOf(model);
		if (i >= 0) curves.set(i, model); else curves.addElement(model);
		chart.repaint();
	}

	/** Replaces the curve of the model's expiry; a model without points removes it. Others are left alone. */
	void updateCurve(VolModel model) {
		int i = indexOf(model);
		if (i < 0) return;
		if (model.isEmpty()) curves.remove(i); else curves.set(i, model);
		chart.repaint();
	}

	private int indexOf(VolModel model) {
		for (int i = 0; i < curves.size(); i++)
			if (((VolModel) curves.get(i)).getNode().equals(model.getNode())) return i;
		return -1;
	}

	List getCurves() { return Collections.list(curves.elements()); }

	boolean isEmpty() { return curves.isEmpty(); }

	JMenuItem getMenuItem() { return menuItem; }

	JMenu getEditMenu() { return editMenu; }

	JCheckBoxMenuItem getShowChartItem() { return showChartItem; }

	CurvePanel getChart() { return chart; }

	void setChartEnabled(boolean b) {
		chart.setVisible(b);
		revalidate();
		repaint();
	}

	void refresh() { chart.repaint(); list.repaint(); }

	/** The frame closes: the chart stops hearing the models. */
	void dispose() { ModelController.getInstance().removeModelListener(adapter); }
}
