package com.ib.nia.omed.view.volcurve;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.dividend.DividendData;
import com.ib.jolt.ref.interest.InterestCurve;
import com.ib.nia.omed.model.control.ModelController;
import com.ib.nia.omed.view.seriesnav.LendingYieldPanel;
import com.ib.nia.refstore.RefData;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * The content of a product's frame: a tab with its curves and one with its lending yield curve,
 * over a line with its reference data and last dividend.
 */
class CurveFramePanel extends JPanel {
	private final JTabbedPane tabs = new JTabbedPane();
	private final CurveSettingsPanel settings;
	private final LendingYieldPanel lendingYield;
	private final JLabel status = new JLabel(" ");

	CurveFramePanel(String name, ContractID contractId) {
		super(new BorderLayout());
		settings = new CurveSettingsPanel(name);
		lendingYield = new LendingYieldPanel(name, contractId, ModelController.getInstance().getInterestCurve(contractId));
		tabs.addTab("Curves", settings);
		tabs.addTab("Lending Yield", lendingYield);
		add(tabs, BorderLayout.CENTER);
		add(status, BorderLayout.SOUTH);
	}

	CurveSettingsPanel getSettingsPanel() { return settings; }

	void setSelectedIndex(int index) { tabs.setSelectedIndex(index); }

	void refresh() { settings.refresh(); }

	void setRefData(RefData refData) { status.setText(refData.getDescription()); }

	void setDividend(DividendData data) { status.setText("Dividend " + data); }

	/** A curve applied for the contract becomes the one the panel shows. */
	void setInterestCurve(InterestCurve curve) {
		if (!curve.equals(lendingYield.getModel().getCurve())) lendingYield.getModel().load(curve);
	}

	void onClosing() { settings.dispose(); }
}
